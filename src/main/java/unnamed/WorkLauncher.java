/*
 * Starts a work by handing a TaskRunnable for its token to the processor's serial executor rather
 * than running it on the caller's thread.
 */
package unnamed;

public final class WorkLauncher {
    public final WorkProcessor processor;

    public WorkLauncher(WorkProcessor processor) {
        this.processor = processor;
    }

    public void startWork(WorkToken token) {
        processor.taskExecutor.serialExecutor.execute(new TaskRunnable(this, token, null, 26));
    }
}
