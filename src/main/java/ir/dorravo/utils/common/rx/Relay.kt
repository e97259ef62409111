/*
 * Fans each element out to all subscribed observers, routing any exception an observer throws to
 * that observer's error callback. Filter, debounce and emit-every settings are chained before
 * subscribe and captured by the next observer built from them.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.utils.Debouncer
import ir.dorravo.utils.common.Time

internal abstract class Relay<T: Any> : Consumer<T> {
    private val observers: MutableList<Observer<T>> = mutableListOf()
    private var filters: MutableList<Filter<T>> = mutableListOf()
    private var debouncer: Debouncer? = null
    private var onEvery = 1

    fun debounce(time: Time): Relay<T> {
        debouncer = Debouncer(time)
        return this
    }

    fun emitEvery(occurance: Int): Relay<T> {
        onEvery = occurance
        return this
    }

    fun filter(predicate: (T) -> Boolean): Relay<T> {
        filters.add(Filter(predicate))
        return this
    }

    fun onNext(element: T) {
        observers.forEach {
            try {
                it.onNext(element)
            } catch (e: Throwable) {
                it.onError(e)
            }
        }
    }

    open fun subscribe(observer: Observer<T>) {
        // Settings are reset after being captured, so each configuration chain applies only to the
        // next subscription.
        filters = mutableListOf()
        debouncer = null
        onEvery = 1
        observers.add(observer)
        try {
            observer.onSubscribe()
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

    fun subscribe(onSubscribe: (() -> Unit) ? = null,
                  onError: (Throwable) -> Unit,
                  onNext: (T) -> Unit) {
        // Passes the current filter list, debouncer and count before the overload resets them.
        val observer = Observer(Executor(onSubscribe,onNext,onError), filters, debouncer, onEvery)
        subscribe(observer)
    }
}
