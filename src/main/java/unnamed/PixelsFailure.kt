/*
 * Wraps the failure call in a Runnable that can be posted to a handler.
 */
package unnamed

/** Tells the callback that the screenshot failed. */
class PixelsFailure(private val callback: PixelsCallback, kind: Int) : Runnable {
    override fun run() = callback.onFailure()
}
