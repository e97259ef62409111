package unnamed;

import android.os.CancellationSignal;

public final class uu {
    /** Whether the flow was cancelled. */
    public static boolean a(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
