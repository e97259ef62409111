/*
 * Session id "a" matches only "a", while a null session id matches any id, null included.
 */
package unnamed

/** The server's session replay setting, for one session or, when [sessionId] is null, for all. */
class RemoteConfig(val sessionReplayEnabled: Boolean, private val sessionId: String?) {
    fun matchesSession(id: String?) = sessionId == null || sessionId == id
}
