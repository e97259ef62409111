/*
 * A mutable list, starting empty, that NativeCrashScanner.scan appends to.
 */
package unnamed

import android.app.ApplicationExitInfo

/** The native crashes a scan found. */
class ScanRequest {
    val crashes = mutableListOf<ApplicationExitInfo>()
}
