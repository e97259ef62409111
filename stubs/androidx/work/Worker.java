// Stand-in for androidx.work's Worker: a background task that WorkRunner builds and runs once.
package androidx.work;

import android.content.Context;

import unnamed.ProgressData;
import unnamed.WorkResult;

public abstract class Worker {
    private final Context context;
    private final WorkerParameters params;

    public Worker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    /**
     * Returns this program's WorkResult, not WorkManager's ListenableWorker.Result.
     */
    public abstract WorkResult doWork();

    public final ProgressData getInputData() {
        return params.inputData;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }
}
