/*
 * Declares the single entry point through which tasks are handed to a transport queue.
 */
package unnamed;

public interface TransportQueue {
    /** Runs the task later, on the queue's own thread. */
    void runInQueue(Runnable task);
}
