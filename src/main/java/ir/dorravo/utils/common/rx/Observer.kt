/*
 * Delivers elements from a relay to one executor, dropping any that fail a filter. With a
 * debouncer, each accepted element replaces the stored one and schedules a new delayed task;
 * without one, only every bulkCount-th accepted element is forwarded.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.utils.DebounceTask
import ir.dorravo.utils.Debouncer
import ir.dorravo.utils.common.IdGenerator

internal class Observer<T>(private val on: Executor<T>,
                           private val filters: List<Filter<T>> = listOf(),
                           private val debouncer: Debouncer? = null,
                           private val bulkCount: Int = 1) {
    private var count = 0
    private var currentElement: T? = null
    private val debouncerCallback: () -> Unit = {
        currentElement?.let { on.onNext(it) }
    }

    private fun shouldCall(e: T): Boolean {
        filters.forEach {
            // A checker returning false or null rejects the element, and an empty filter list
            // accepts everything.
            if (it.checker(e) != true)
                return false
        }
        return true
    }

    fun onError(e: Throwable) {
        on.onError(e)
    }

    fun onNext(e: T) {
        if (shouldCall(e)) {
            debouncer?.let {
                // Keep the latest element and schedule a new debounce task for it
                currentElement = e
                it.callback = debouncerCallback
                val taskId = IdGenerator.generateId()
                it.taskId = taskId
                cpuExecutor(it.time, DebounceTask(it, taskId))
            } ?: run {
                ++count
                // With bulkCount 3, the third, sixth and so on accepted elements reach onNext and
                // the others are dropped.
                if (bulkCount == count) {
                    count = 0
                    on.onNext(e)
                }
            }
        }
    }

    fun onSubscribe() {
        on.onSubscribe?.invoke()
    }
}
