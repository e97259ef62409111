/*
 * Adapts a Flutter method channel reply into a Result for the waiting callback. Success wraps the
 * value, while error and notImplemented become failures holding an IllegalStateException.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

/** Resumes the pushIdentityProvider caller with the Dart side's reply. */
class PushIdentityResult(private val resume: Function1<*, *>) : MethodChannel.Result {
    @Suppress("UNCHECKED_CAST")
    override fun success(result: Any?) {
        (resume as (Any?) -> Any?).invoke(Result.success(result))
    }

    /**
     * The message joins the code and the text, and a null part prints as null.
     */
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) =
        ResultCallbacks.fail("$errorCode: $errorMessage", resume)

    override fun notImplemented() = ResultCallbacks.fail("pushIdentityProvider not implemented", resume)
}
