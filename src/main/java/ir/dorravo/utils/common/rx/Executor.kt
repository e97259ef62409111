/*
 * Holds the subscribe, next-element and error callbacks an observer invokes.
 */
package ir.dorravo.utils.common.rx

internal data class Executor<T>(val onSubscribe: (() -> Unit)? = null, val onNext: (T) -> Unit, val onError: (Throwable) -> Unit)
