/*
 * Does nothing until its frame is settled. It then sizes a bitmap to the decor view, stores it as
 * the source's pooled bitmap and, when text or image masking is on, walks the view tree to collect
 * the views to mask into MaskingRules. It asks PixelCopy to copy the window with the callback
 * posted on the main looper, then blocks on a latch that the callback holds, and the shared
 * SyncGate decides whether this task or the callback owns the cleanup.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Copies the window of a settled decor view [decorView] into a bitmap, with the texts and images to mask,
 * and waits up to a second for [PixelCopyCallback].
 */
class WindowCaptureTask(
    private val replay: ReplayIntegration,
    private val decorView: View,
    private val frame: CaptureFrame,
    private val window: Window,
    kind: Int,
) : Runnable {
    override fun run() {
        if (!frame.settled) return
        val options = replay.config.sessionReplayConfig
        val source = replay.pixelCopySource
        // RGB_565 uses two bytes per pixel against four for ARGB_8888; a source with
        // rgb565Disabled always gets ARGB_8888.
        val bitmapConfig = if (options.screenshotColorMode == ScreenshotColorMode.RGB_565 && !source.rgb565Disabled) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, bitmapConfig)
        source.pooledBitmap = bitmap
        var rules: MaskingRules? = null
        if (options.maskAllTexts || options.maskAllImages) {
            val views = ArrayList<View>()
            // A view is kept only when it is a TextView with maskAllTexts on or an ImageView with
            // maskAllImages on, because && binds tighter than || and so each type is tested
            // against its own flag.
            ActionFunction0(WalkListener { if (options.maskAllTexts && it is TextView || options.maskAllImages && it is ImageView) views.add(it) }, replay, decorView, 4).invoke()
            rules = MaskingRules(views)
        }
        val location = IntArray(2)
        // The decor view's x and y offset inside its window are passed to the callback as its two
        // int arguments.
        decorView.getLocationInWindow(location)
        val gate = SyncGate()
        val latch = CountDownLatch(1)
        val callback = PixelCopyCallback(bitmap, replay, gate, Ref.ObjectRef(), rules, decorView, frame, location[0], location[1], CleanupTask(bitmap), latch)
        PixelCopy.request(window, bitmap, callback, Handler(Looper.getMainLooper()))
        // The wait lasts at most one second. On timeout, flag is set under the gate's own monitor,
        // the same one that @Synchronized decide locks, so any later decide call returns true.
        if (!latch.await(1, TimeUnit.SECONDS)) synchronized(gate) { gate.flag = true }
    }
}
