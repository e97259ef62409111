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
 * Copies the window of a settled decor view [b] into a bitmap, with the texts and images to mask,
 * and waits up to a second for [PixelCopyCallback].
 */
class WindowCaptureTask(
    private val a: ReplayIntegration,
    private val b: View,
    private val c: CaptureFrame,
    private val d: Window,
    kind: Int,
) : Runnable {
    override fun run() {
        if (!c.settled) return
        val options = a.config.sessionReplayConfig
        val source = a.pixelCopySource
        val config = if (options.screenshotColorMode == ScreenshotColorMode.RGB_565 && !source.rgb565Disabled) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(b.width, b.height, config)
        source.pooledBitmap = bitmap
        var rules: MaskingRules? = null
        if (options.maskAllTexts || options.maskAllImages) {
            val views = ArrayList<View>()
            ActionFunction0(WalkListener { if (options.maskAllTexts && it is TextView || options.maskAllImages && it is ImageView) views.add(it) }, a, b, 4).invoke()
            rules = MaskingRules(views)
        }
        val location = IntArray(2)
        b.getLocationInWindow(location)
        val gate = SyncGate()
        val latch = CountDownLatch(1)
        val callback = PixelCopyCallback(bitmap, a, gate, Ref.ObjectRef(), rules, b, c, location[0], location[1], CleanupTask(bitmap), latch)
        PixelCopy.request(d, bitmap, callback, Handler(Looper.getMainLooper()))
        if (!latch.await(1, TimeUnit.SECONDS)) synchronized(gate) { gate.flag = true }
    }
}
