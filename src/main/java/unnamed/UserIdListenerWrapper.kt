/*
 * Passes a user id to a bridge call chosen by caseId. Only 11 is handled, casting first to the
 * bridge instance and second to a String, so a wrong type throws ClassCastException and any other
 * caseId does nothing.
 */
package unnamed

import ir.dorravo.analytics.webbridge.MetrixBridgeInstance

/**
 * caseId picks the action; first and second are cast to the types that branch expects.
 */
class UserIdListenerWrapper(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : (String) -> Unit {

    override fun invoke(userId: String) {
        when (caseId) {
            11 -> MetrixBridgeInstance.invokeUserIdListener(first as MetrixBridgeInstance, second as String, userId)
        }
    }
}
