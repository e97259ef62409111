/*
 * A single worker thread runs the tasks in submission order.
 */
package unnamed

import java.util.concurrent.Executors

/** The queue that session replay captures run on. */
class ReplayExecutor {
    val executor = Executors.newSingleThreadExecutor()
}
