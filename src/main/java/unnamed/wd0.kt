package unnamed

import java.util.concurrent.Executors

/** The queue that session replay captures run on. */
class wd0 {
    val a = Executors.newSingleThreadExecutor()
}
