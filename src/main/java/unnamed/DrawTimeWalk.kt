/*
 * Holds the walk state: a hash set of visited views, four flags, the expected list and a match
 * count. All of them start empty, false, null or zero.
 */
package unnamed

import android.view.View

/** The state of a draw-time walk that counts the expected targets among the visited views. */
class DrawTimeWalk {
    val visited: MutableSet<View> = HashSet()
    var aborted = false
    var truncated = false
    var missedTarget = false
    var expectedTargets: List<*>? = null
    var matchedTargets = 0
    val depthStack = DepthStack()
}
