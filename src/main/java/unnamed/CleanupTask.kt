/*
 * When run, frees the bitmap's pixel memory, so the bitmap must not be drawn after that.
 */
package unnamed

import android.graphics.Bitmap

/** Recycles a copy's bitmap. */
class CleanupTask(private val bitmap: Bitmap) : Runnable {
    override fun run() = bitmap.recycle()
}
