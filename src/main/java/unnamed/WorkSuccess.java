/*
 * A successful run's result, carrying the output data the worker produced.
 */
package unnamed;

public final class WorkSuccess extends WorkResult {
    public final ProgressData outputData;

    public WorkSuccess(ProgressData outputData) {
        this.outputData = outputData;
    }
}
