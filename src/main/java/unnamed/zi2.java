package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.MethodChannel;

/** The state of a share: the Flutter reply still owed, and whether the state is reset. */
public final class zi2 {
    public MethodChannel.Result a;
    public final AtomicBoolean b = new AtomicBoolean(true);
}
