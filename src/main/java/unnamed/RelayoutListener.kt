/*
 * Sets the frame's flag after every global layout; it only sets the flag and never clears it.
 */
package unnamed

import android.view.ViewTreeObserver

/** After a layout, the next draw evaluates the view again. */
class RelayoutListener(private val frame: CaptureFrame) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        frame.forceEvaluate = true
    }
}
