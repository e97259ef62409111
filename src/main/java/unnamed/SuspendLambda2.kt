/*
 * Two-argument suspend lambda tied to an AdDescriptor. invoke makes a fresh copy with the given
 * continuation and starts it. At label 0 it calls AdDescriptor.load once and passes
 * COROUTINE_SUSPENDED up if that suspends. At label 1 it only rethrows a failed result, then
 * returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendLambda2(
    val `this$0`: AdDescriptor,
    completion: Continuation<Any?>?,
    val kind: Int,
) : FunctionImpl(2, completion), (Any?, Any?) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        when (kind) {
            0 -> SuspendLambda2(`this$0`, completion, 0)
            else -> SuspendLambda2(`this$0`, completion, 1)
        }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>?) as SuspendLambda2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                // label moves before the call, so a later resume goes to the label 1 branch and
                // does not load a second time.
                label = 1
                if (AdDescriptor.load(`this$0`, this) === suspended) return suspended
            }
            1 -> throwOnFailure(result)
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
