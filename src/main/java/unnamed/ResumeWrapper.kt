/*
 * Saves a resumed value and sets the sign bit of label before calling Awaiters.await with itself
 * again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ResumeWrapper(continuation: Continuation<Any?>?) : ContinuationBase(continuation) {

    var result: Any? = null

    var resultRef: Ref.ObjectRef<*>? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return Awaiters.await(null, null, this)
    }
}
