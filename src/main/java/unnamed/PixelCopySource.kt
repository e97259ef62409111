/*
 * Mutable state kept between window copies, starting with no bitmap.
 */
package unnamed

import android.graphics.Bitmap

/** The bitmap of the last window copy, and whether RGB_565 copies were refused. */
class PixelCopySource {
    var rgb565Disabled = false
    var pooledBitmap: Bitmap? = null
}
