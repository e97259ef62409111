/*
 * Links a coroutine task to a WorkFuture: the future is returned at once and is settled when the
 * launched block ends.
 */
package unnamed;

public final class FutureAdapter {
    // Launches the task and returns a future that its result completes.
    public static WorkFuture getFuture(IndexedTask task) {
        WorkFuture future = new WorkFuture();
        task.attachCompleter(future.delegate);
        return future;
    }
}
