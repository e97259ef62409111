/*
 * Supplies two executors: one posts each task to the main looper's handler, and the other runs
 * tasks one at a time, in submission order, on a single background thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The main thread, for telling listeners and for periodic starts that wait, and one background
 * thread, for starting and scheduling.
 */
public final class WorkTaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor = mainHandler::post;
    public final Executor serialExecutor = Executors.newSingleThreadExecutor();
}
