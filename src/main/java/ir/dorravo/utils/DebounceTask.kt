/*
 * Runnable tied to one id; when it fires, it compares that id with the debouncer's current one.
 */
package ir.dorravo.utils

/**
 * Runs the debouncer's callback unless a newer task has been scheduled since.
 */
class DebounceTask(private val debouncer: Debouncer, private val taskId: String) : Runnable {
    override fun run() {
        if (debouncer.taskId == taskId) {
            debouncer.callback()
        }
    }
}
