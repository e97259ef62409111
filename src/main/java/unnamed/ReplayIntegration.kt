/*
 * Drives session replay. Starting recording observes the current window's decor view, and stopping
 * posts the removal of every tracked view's observers to the main thread. Captured bitmaps pass
 * through decodeMasked, which paints masked views black at their window positions shifted by the
 * capture offset, and then through decode, which records the snapshot size and time under a lock.
 * A recursive walk visits visible views with either a DrawTimeWalk, which detects repeated views
 * and depth overflow, or a VisitNode listener. The observer map has weak keys, so decor views that
 * are collected drop out of it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import java.util.WeakHashMap

/**
 * Session replay: the window whose decor view it observes while recording, the decor views it
 * observes ([decorObservers]), the snapshot throttle state, the view walks and the decoding of captured windows.
 */
class ReplayIntegration(@JvmField val config: AnalyticsConfig) {
    @JvmField val replayExecutor = ReplayExecutor()
    /**
     * Keys are held weakly, so a detached decor view can be collected even if stopRecording is
     * never called.
     */
    @JvmField val decorObservers: MutableMap<View, ViewObservers> = WeakHashMap()
    /**
     * Guards snapshotPending and lastSnapshotAt, which decode writes together.
     */
    val lock = Any()
    var snapshotPending = false
    var lastSnapshotAt: Long? = null
    /**
     * Volatile, so other threads see a start or stop without taking a lock.
     */
    @JvmField @Volatile var isRecording = false
    @JvmField var window: Window? = null
    val drawTimeWalk = DrawTimeWalk()
    val pixelCopySource = PixelCopySource()

    fun isEnabled() = config.sessionReplay

    /** Starts recording and observes the decor view of [window], when there is one. */
    fun startRecording(resume: Boolean) {
        isRecording = true
        // With no window set, recording starts without observing any view.
        window?.let { ContinuationDispatch(10, this, it).invoke(it.decorView) }
    }

    /** Stops recording and removes the observers of every tracked view on the main thread. */
    fun stopRecording(pause: Boolean) {
        isRecording = false
        val main = Handler(Looper.getMainLooper())
        // Each task holds its own view and observers, so clearing the map right after does not
        // take them away from the tasks.
        for ((view, observers) in decorObservers) main.post(TaskRunnable(view, observers, this, 17))
        // The map is cleared on the caller's thread, before the posted removals run.
        decorObservers.clear()
    }

    /**
     * A 1080x1920 view matches only a frame whose last snapshot was 1080x1920.
     */
    fun matchesSnapshot(view: View, frame: CaptureFrame) =
        frame.snapshotWidth == view.width && frame.snapshotHeight == view.height

    fun isPlainRender() = false

    /** A visible view that draws itself or holds such a view. */
    fun hasOwnContent(view: View): Boolean = view.visibility == View.VISIBLE &&
        (!view.willNotDraw() || view is ViewGroup && (0 until view.childCount).any { hasOwnContent(view.getChildAt(it)) })

    /** Walks the visible views under [root] depth first with a [DrawTimeWalk] or a [VisitNode]. */
    fun walk(root: View, visitor: Any, flag: Boolean) {
        // The root is visited at depth 0.
        visit(root, visitor, 0)
    }

    private fun visit(view: View, visitor: Any, depth: Int): Boolean {
        // Hidden and gone views are skipped with their subtrees, and the walk goes on.
        if (view.visibility != View.VISIBLE) return true
        if (visitor is DrawTimeWalk) {
            // A view seen twice in one walk aborts the walk, and the false return stops every
            // ancestor loop.
            if (!visitor.visited.add(view)) {
                visitor.aborted = true
                return false
            }
            // Counts the views found in the expected targets; a null set counts none.
            if (visitor.expectedTargets?.contains(view) == true) visitor.matchedTargets++
            if (depth >= visitor.depthStack.values.size) {
                // Past the stack's capacity the subtree is cut off, but siblings are still visited
                // because true is returned; with 4 slots, views at depth 4 and deeper are cut.
                visitor.depthStack.overflowed = true
                visitor.truncated = true
                return true
            }
        } else if (visitor is VisitNode) {
            // Once stop is set, the walk ends at the next view it reaches.
            if (visitor.stop) return false
            visitor.listener.onView(view)
        }
        if (view is ViewGroup) {
            // A false from any child stops the loop and is passed up.
            for (i in 0 until view.childCount) if (!visit(view.getChildAt(i), visitor, depth + 1)) return false
        }
        return true
    }

    /** Records the snapshot of [view]; null for a view without size. */
    fun decode(view: View, bitmap: Bitmap, frame: CaptureFrame, left: Int, top: Int): Bitmap? {
        // A zero-size view gives null and leaves the frame and the throttle state untouched.
        if (view.width == 0 || view.height == 0) return null
        frame.snapshotWidth = view.width
        frame.snapshotHeight = view.height
        // The time and the pending flag change together under the lock, so a reader never sees one
        // change without the other.
        synchronized(lock) {
            lastSnapshotAt = config.dateProvider.currentTimeMillis()
            snapshotPending = false
        }
        return bitmap
    }

    /** Paints the rules' views black over [bitmap], then decodes it. */
    fun decodeMasked(view: View, bitmap: Bitmap, frame: CaptureFrame, rules: MaskingRules, left: Int, top: Int): Bitmap? {
        // Drawing goes straight into the given bitmap, so the caller's pixels are changed.
        val canvas = Canvas(bitmap)
        val paint = Paint().apply { color = Color.BLACK }
        val location = IntArray(2)
        for (masked in rules.views) {
            masked.getLocationInWindow(location)
            // Window coordinates minus the capture offset give bitmap coordinates: a view at (300,
            // 500) with left 0 and top 100 is painted from (300, 400).
            val x = (location[0] - left).toFloat()
            val y = (location[1] - top).toFloat()
            canvas.drawRect(x, y, x + masked.width, y + masked.height, paint)
        }
        // Only when verification is on are the masked views recorded on the frame, under the
        // frame's lock.
        if (config.sessionReplayConfig.verifyScreenshotMaskAlignment) synchronized(frame.lock) { frame.drawTimeTargets = DrawTimeTargets(TargetsKey(), rules.views) }
        // Masking happens before decode, so the returned snapshot includes the black rectangles.
        return decode(view, bitmap, frame, left, top)
    }
}
