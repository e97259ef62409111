/*
 * Gives true only when the view is attached to a window and its tree observer is still alive.
 */
package unnamed

import android.view.View

/** Checks on views before their observers are touched. */
object ViewChecks {
    @JvmStatic
    fun isAttached(view: View) = view.isAttachedToWindow && view.viewTreeObserver.isAlive
}
