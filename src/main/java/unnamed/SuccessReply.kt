/*
 * Acts as a no-argument function that answers the Flutter call with a null success value when
 * invoked.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

/** Replies success to a Flutter call. */
class SuccessReply(private val result: MethodChannel.Result, kind: Int) : () -> Unit {
    override fun invoke() = result.success(null)
}
