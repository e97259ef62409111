/*
 * load is a static companion function in continuation-passing form; returning Unit directly lets
 * the caller go on without waiting for a resume.
 */
package unnamed

import kotlin.coroutines.Continuation

class AdDescriptor {
    companion object {
        /** Loads the descriptor; nothing here needs to wait, so it completes without suspending. */
        @JvmStatic
        fun load(descriptor: AdDescriptor, completion: Continuation<Any?>): Any? = Unit
    }
}
