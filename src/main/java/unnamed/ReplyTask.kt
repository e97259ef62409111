/*
 * Wraps a block in a Runnable and discards the block's result.
 */
package unnamed

/** Runs a reply block. */
class ReplyTask(kind: Int, private val block: Function0<*>) : Runnable {
    override fun run() {
        block.invoke()
    }
}
