/*
 * Holds the push subscription, its persisted copy, retry counters and registration flags. register
 * only sets registering, and the subscription file is resolved lazily.
 */
package unnamed

import com.posthog.PostHogConfig
import java.io.File

/** The push subscription of this app, the file it is kept in, and its registration state. */
class PushRegistrar(val sdk: PostHogConfig, val subscriptionFile: Lazy<File?>) {
    var subscription: PushSubscription? = null
    var persistedSubscription: PushSubscription? = null
    var retryCount = 0
    var nextRetryAt = 0L
    var registering = false
    var registrationFailed = false

    fun currentSubscription() = subscription

    /** Starts a registration; the token itself comes from Firebase messaging. */
    fun register(force: Boolean) {
        registering = true
    }
}
