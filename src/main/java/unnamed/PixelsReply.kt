/*
 * A Runnable that passes the byte array on without copying it.
 */
package unnamed

/** Hands RGBA bytes to the callback. */
class PixelsReply(kind: Int, private val callback: PixelsCallback, private val bytes: ByteArray) : Runnable {
    override fun run() = callback.onPixels(bytes)
}
