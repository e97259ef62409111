/*
 * Holds mutable capture flags and a lock object per view. finish clears only forceEvaluate and
 * leaves the other flags and the snapshot size as they are. The snapshot size starts at -1.
 */
package unnamed

/** The capture state of one decor view between its draws and its window copies. */
class CaptureFrame {
    var traversalStarted = false
    var traversalCount = 0
    var settled = false
    var forceEvaluate = false
    var suppressed = false
    val lock = Any()
    var drawTimeTargets: DrawTimeTargets? = null
    var snapshotWidth = -1
    var snapshotHeight = -1

    fun finish() {
        forceEvaluate = false
    }
}
