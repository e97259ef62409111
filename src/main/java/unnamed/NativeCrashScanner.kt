/*
 * Collects the app's native-crash exits at or after a cutoff time into a scan request, and tracks
 * whether a scan is still running.
 */
package unnamed

import android.app.ApplicationExitInfo
import android.content.Context
import com.posthog.PostHogConfig

/** Finds the native crashes of this app since a cutoff; [lookbackProvider] gives the lookback in ms. */
class NativeCrashScanner(val sdk: PostHogConfig, val context: Context, val lookbackProvider: () -> Any?) {
    /**
     * Volatile, so a finish() on one thread is seen by readers on another.
     */
    @Volatile var scanning = true

    /** Adds each native crash at or after [cutoffTimeMs] to the request. */
    fun scan(request: ScanRequest, source: CrashSource, cutoffTimeMs: Long) {
        // filterTo appends to request.crashes without clearing it, so entries from earlier scans
        // stay.
        source.exits().filterTo(request.crashes) {
            // The cutoff is inclusive: an exit at exactly cutoffTimeMs is kept.
            it.reason == ApplicationExitInfo.REASON_CRASH_NATIVE && it.timestamp >= cutoffTimeMs
        }
    }

    fun finish() {
        scanning = false
    }
}
