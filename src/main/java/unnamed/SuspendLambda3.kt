/*
 * Three-argument suspend lambda whose kind is fixed by the constructor used. invoke always builds
 * a new instance with p3 as the continuation and runs it at once. Kind 0 calls
 * ReplayController.process once and returns Unit when that finishes. Kind 1 calls
 * StateHolder.refresh on the holder taken from p1 and returns refresh's own value.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendLambda3 : FunctionImpl, (Any?, Any?, Any?) -> Any? {
    var label = 0
    val kind: Int
    /**
     * Holds the controller for kind 0, and for kind 1 the holder that invoke assigns after
     * construction.
     */
    var `this$0`: Any?

    constructor(controller: ReplayController, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 0
        `this$0` = controller
    }

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 1
        `this$0` = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Kind 0 ignores p1 and p2 and uses the controller captured when this instance was
            // built.
            0 -> return SuspendLambda3(`this$0` as ReplayController, p3 as Continuation<Any?>?).invokeSuspend(Unit)
            else -> {
                val holder = p1 as StateHolder
                val lambda = SuspendLambda3(3, p3 as Continuation<Any?>?)
                lambda.`this$0` = holder
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        label = 1
                        if (ReplayController.process(`this$0` as ReplayController, this) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val holder = `this$0` as StateHolder
                        label = 1
                        // Unlike kind 0, a finished refresh result is passed straight back. On
                        // resume, label 1 returns the resumed value instead of Unit.
                        val next = StateHolder.refresh(holder, this)
                        if (next === suspended) return suspended
                        return next
                    }
                    1 -> {
                        throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
