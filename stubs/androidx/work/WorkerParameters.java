// Stand-in for androidx.work's WorkerParameters: the input data handed to a Worker.
package androidx.work;

import unnamed.ProgressData;

public final class WorkerParameters {
    /**
     * A public field here, where WorkManager offers getInputData().
     */
    public final ProgressData inputData;

    public WorkerParameters(ProgressData inputData) {
        this.inputData = inputData;
    }
}
