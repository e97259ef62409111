/*
 * Checks a platform CancellationSignal, treating a null signal as not cancelled.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationSignals {
    /** Whether the flow was cancelled. */
    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
