/*
 * Drives a coroutine state machine: resumeWith feeds each result into invokeSuspend and forwards
 * what it returns or throws to the completion continuation. Subclasses call throwOnFailure at the
 * start of a step to rethrow a failed result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A state-machine continuation: each resumption re-enters invokeSuspend and hands its outcome on. */
abstract class ContinuationBase(private val completion: Continuation<Any?>?) : Continuation<Any?> {

    /**
     * Borrows the completion's context; with a null completion this throws NullPointerException.
     */
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // Failures stay wrapped in Result so the step can tell them apart from a value, while
            // successes arrive unwrapped.
            val value = invokeSuspend(if (result.isFailure) result else result.getOrNull())
            // The step suspended and will resume this object later, so the completion is not
            // resumed yet.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    protected fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
