/*
 * One-shot gate guarded by its own lock; blocks queued before complete() run on the thread that
 * calls it.
 */
package ir.dorravo.utils.common

/**
 * Holds blocks until [complete] is called, then runs them; later blocks run at once.
 */
internal class LifecycleState {
    var isCompleted = false
        private set
    private val pending = mutableListOf<() -> Unit>()

    fun complete() {
        // The queue is taken and cleared under the lock but run outside it. A block that calls
        // wait() therefore runs at once, and a second complete() runs nothing.
        val blocks = synchronized(this) {
            isCompleted = true
            pending.toList().also { pending.clear() }
        }
        blocks.forEach { it() }
    }

    fun wait(block: () -> Unit) {
        synchronized(this) {
            if (!isCompleted) {
                pending.add(block)
                return
            }
        }
        block()
    }
}
