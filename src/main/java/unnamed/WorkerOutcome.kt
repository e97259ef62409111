/*
 * Finished carries the worker's result, Interrupted a stop reason and Stopped a retry flag, while
 * Failed carries nothing.
 */
package unnamed

/** How a worker's run ended. WorkRunner.runWorker gives Finished, or Failed when the worker can't be built or throws. */
sealed class WorkerOutcome

class OutcomeFinished(val result: WorkResult) : WorkerOutcome()

class OutcomeFailed : WorkerOutcome()

class OutcomeInterrupted(val stopReason: Int) : WorkerOutcome()

class OutcomeStopped(val retry: Boolean) : WorkerOutcome()
