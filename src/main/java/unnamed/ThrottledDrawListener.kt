/*
 * Only accepted draws move last forward, so frequent draws fire at most once per throttleMs of
 * clock time, and capture is handed to the replay queue's executor only after action returns.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.posthog.internal.PostHogDateProvider

/**
 * On a draw at least [throttleMs] after the last one, runs [action] on the UI thread and queues
 * [capture].
 */
class ThrottledDrawListener(
    view: View,
    private val queue: ReplayExecutor,
    private val clock: PostHogDateProvider,
    private val throttleMs: Long,
    private val action: Function0<*>,
    private val capture: Runnable,
) : ViewTreeObserver.OnDrawListener {
    private var last = 0L

    override fun onDraw() {
        val now = clock.currentTimeMillis()
        // With throttleMs 1000 and last 5000, a draw at 5600 is dropped and one at 6000 goes
        // through.
        if (now - last < throttleMs) return
        last = now
        action.invoke()
        queue.executor.execute(capture)
    }
}
