package unnamed

import android.view.ViewTreeObserver

/** The listeners that session replay added to one decor view. */
class ViewObservers(
    val drawListener: ViewTreeObserver.OnDrawListener,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener?,
    val frame: CaptureFrame,
)
