/*
 * Runs the task at once when already on the handler's looper thread; otherwise it posts the task
 * to that looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {
    public static void postOrRun(Handler handler, Runnable runnable) {
        // On a thread with no looper, myLooper returns null, so the task is posted.
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
