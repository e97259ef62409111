/*
 * Offers a refresh step that returns Unit at once rather than suspending, so a caller waiting on
 * the continuation goes straight on.
 */
package unnamed

import kotlin.coroutines.Continuation

/** State that a coroutine step refreshes. */
class StateHolder {
    companion object {
        /** Completes at once with Unit. */
        fun refresh(holder: StateHolder, cont: Continuation<Any?>): Any? = Unit
    }
}
