/*
 * Completes a callback with a failed Result that wraps an IllegalStateException carrying the
 * message.
 */
package unnamed

/** Failure replies to callbacks that take a [Result]. */
object ResultCallbacks {
    @Suppress("UNCHECKED_CAST")
    fun fail(message: String, callback: Function1<*, *>) {
        (callback as (Any?) -> Any?).invoke(Result.failure<Any?>(IllegalStateException(message)))
    }
}
