/*
 * Invoking it answers the call once on result; a MethodChannel.Result must not be answered twice,
 * so invoke it only once.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

/** Replies to a Flutter call with the error's class name and message. */
class ErrorReply(kind: Int, private val result: MethodChannel.Result, private val error: Throwable) : () -> Unit {
    override fun invoke() = result.error(error.javaClass.simpleName, error.message, null)
}
