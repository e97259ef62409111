package unnamed

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.View
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Handles the result of copying one window into [bitmap]. On success the view tree is
 * decoded into [resultRef]. Once [gate] has been asked whether [cleanup] should run,
 * [frame] is finished and [latch] is counted down.
 */
class PixelCopyCallback(
    val bitmap: Bitmap,
    val walker: ReplayIntegration,
    val gate: SyncGate,
    val resultRef: Ref.ObjectRef<Any?>,
    val maskRules: MaskingRules?,
    val view: View,
    val frame: CaptureFrame,
    val left: Int,
    val top: Int,
    val cleanup: CleanupTask,
    val latch: CountDownLatch,
) : PixelCopy.OnPixelCopyFinishedListener {

    /**
     * Every path, including a throw from logging, ends with gate.decide, an optional cleanup,
     * frame.finish and latch.countDown, so a waiter on the latch is never left blocked.
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        var emit = false
        var err: Throwable? = null
        if (copyResult != PixelCopy.SUCCESS) {
            try {
                // An RGB_565 destination is rejected: turn RGB_565 off once and drop the
                // pooled RGB_565 bitmap so later copies use ARGB_8888.
                if (copyResult == PixelCopy.ERROR_DESTINATION_INVALID && bitmap.config == Bitmap.Config.RGB_565) {
                    // Only the thread that flips rgb565Disabled under the source lock sets notify,
                    // so the fallback message is logged at most once per source.
                    var notify = false
                    val source = walker.pixelCopySource
                    synchronized(source) {
                        if (!source.rgb565Disabled) {
                            source.rgb565Disabled = true
                            if (source.pooledBitmap?.getConfig() == Bitmap.Config.RGB_565) {
                                source.pooledBitmap?.recycle()
                                source.pooledBitmap = null
                            }
                            notify = true
                        }
                    }
                    if (notify) walker.config.logger.log("Session Replay PixelCopy does not support RGB_565; falling back to ARGB_8888.")
                }
                // This generic failure line is logged for every non-success result, the RGB_565
                // case included.
                walker.config.logger.log("Session Replay PixelCopy failed: $copyResult.")
            } catch (ex: Throwable) {
                err = ex
            }
        } else {
            try {
                // The gate's flag is read under the gate's own lock.
                var live = false
                var publish = false
                synchronized(gate) { live = !gate.flag }
                // With the gate flag set nothing is decoded, resultRef keeps its previous value
                // and emit stays false.
                if (live) {
                    val decoded = if (maskRules != null) {
                        walker.decodeMasked(view, bitmap, frame, maskRules, left, top)
                    } else {
                        walker.decode(view, bitmap, frame, left, top)
                    }
                    resultRef.element = decoded
                    // A null decode is still stored in resultRef but is not published.
                    publish = decoded != null
                }
                emit = publish
            } catch (ex: Throwable) {
                err = ex
            }
        }
        try {
            if (err != null) {
                walker.config.logger.log("Session Replay PixelCopy failed: $err.")
            }
        } catch (ex: Throwable) {
            // If logging throws, the gate is told there is nothing to emit, and the frame and
            // latch are released before the exception propagates.
            val runCleanup = gate.decide(false)
            try {
                if (runCleanup) cleanup.run()
            } finally {
                frame.finish()
                latch.countDown()
            }
            throw ex
        }
        // emit is true only for a successful copy that decoded a non-null result while the gate
        // flag was clear.
        val runCleanup = gate.decide(emit)
        try {
            if (runCleanup) cleanup.run()
        } finally {
            // The caller is signalled only after the cleanup and the frame hand-off.
            frame.finish()
            latch.countDown()
        }
    }
}
