/*
 * Holds the reply a Flutter method call still waits for, plus an atomic reset flag that starts
 * true, so a new state counts as reset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.MethodChannel;

/** The state of a share: the Flutter reply still owed, and whether the state is reset. */
public final class ShareState {
    public MethodChannel.Result pendingResult;
    public final AtomicBoolean isReset = new AtomicBoolean(true);
}
