/*
 * process returns Unit directly and never suspends, so its callers continue at once.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Runs the session replay work of a coroutine step. */
class ReplayController {
    companion object {
        /** Completes at once with Unit. */
        fun process(controller: ReplayController, cont: Continuation<Any?>): Any? = Unit
    }
}
