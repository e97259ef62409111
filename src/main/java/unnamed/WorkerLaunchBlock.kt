/*
 * Runs the worker on the calling thread, then applies its outcome inside one database transaction.
 * The transaction's runnable may set the shared boolean ref, which otherwise stays false and
 * becomes the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The coroutine body that runs a worker and applies its outcome in one transaction. It returns
 * whether the work needs rescheduling, and never suspends.
 */
class WorkerLaunchBlock(
    val worker: WorkRunner,
    completion: Continuation<Any?>?,
    index: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val outcome = worker.runWorker()
        val ref = Ref.BooleanRef()
        worker.database.runInTransaction(TaskRunnable(outcome, ref, worker, 27))
        return ref.element
    }
}
