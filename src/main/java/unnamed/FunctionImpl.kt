/*
 * Base for suspend lambdas: subclasses override create to return a fresh continuation for each
 * call, and the default throws UnsupportedOperationException.
 */
package unnamed

import kotlin.coroutines.Continuation

/** The base of a suspend lambda of the given arity; create builds a fresh instance for a call. */
abstract class FunctionImpl(arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion) {

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
