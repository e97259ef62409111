/*
 * Extends PostHogConfig with plain fields exposed to Java through JvmField; each nested config
 * starts as a default instance, while identity starts null.
 */
package unnamed

import com.posthog.PostHogConfig

/**
 * The analytics config that the Flutter setup call builds: the core settings of [PostHogConfig]
 * plus session replay (sessionReplayConfig, on when sessionReplay is set), logs, capture and identity settings.
 */
class AnalyticsConfig(apiKey: String, host: String) : PostHogConfig(apiKey, host) {
    @JvmField var sessionReplayConfig = SessionReplayConfig()
    @JvmField var logs = LogsConfig()
    @JvmField var options = CaptureOptions()
    @JvmField var identity: IdentityState? = null
}
