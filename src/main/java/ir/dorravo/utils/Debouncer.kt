/*
 * State shared with DebounceTask: a delay, the callback and the newest task's id, which is null
 * before any task.
 */
package ir.dorravo.utils

import ir.dorravo.utils.common.Time

/**
 * Only the task carrying the latest [taskId] may run [callback].
 */
class Debouncer(val time: Time) {
    var callback: () -> Unit = {}
    var taskId: String? = null
}
