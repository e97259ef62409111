/*
 * Asks ActivityManager for this package's historical process exits, which needs API 30; pid 0
 * matches any process and max 0 places no limit on the count.
 */
package unnamed

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context

/** The recorded process exits of this app. */
class CrashSource(private val context: Context) {
    fun exits(): List<ApplicationExitInfo> =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getHistoricalProcessExitReasons(context.packageName, 0, 0)
}
