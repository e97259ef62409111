/*
 * PixelsReply calls onPixels and PixelsFailure calls onFailure on implementations.
 */
package unnamed

/** Receives a screenshot as RGBA bytes, or its failure. */
interface PixelsCallback {
    fun onPixels(rgba: ByteArray)

    fun onFailure()
}
