/*
 * When a handler or executor runs it, it resumes the continuation with Unit; a continuation may be
 * resumed only once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The task posted after a delay: it resumes the waiting continuation. */
class DelayedResume(val continuation: Continuation<Unit>) : Runnable {
    override fun run() = continuation.resume(Unit)
}
