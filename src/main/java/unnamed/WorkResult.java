package unnamed;

/**
 * What a worker's doWork() returns: WorkSuccess, WorkFailure or WorkRetry.
 */
public abstract class WorkResult {
}
