/*
 * As a fun interface, the per-view callback of a walk can be written as a Kotlin lambda, as
 * WindowCaptureTask does.
 */
package unnamed

import android.view.View

/** Sees each visible view of a walk. */
fun interface WalkListener {
    fun onView(view: View)
}
