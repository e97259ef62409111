/*
 * A task whose meaning for first, second and third depends on index. run handles index 1 by
 * sending a transport event through the scheduler's named backend. attachCompleter launches a
 * coroutine that settles a Guava SettableFuture.
 */
package unnamed

import com.google.common.util.concurrent.SettableFuture
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** A Runnable that branches on index; first, second and third are cast to what each index expects. */
class IndexedTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int,
) : Runnable {

    override fun run() {
        // For any index other than 1, run does nothing.
        when (index) {
            1 -> {
                // A backend name that is not in the registry makes the !! throw
                // NullPointerException.
                val backendName = (second as TransportTarget).backendName
                (first as EventScheduler).backendRegistry.get(backendName)!!.send(third as TransportEvent)
            }
        }
    }

    /**
     * Index 5: launches the block (third) in the context (first) with the start mode (second),
     * and completes the future with its result, its failure or its cancellation.
     */
    fun attachCompleter(completer: SettableFuture<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val block = third as suspend CoroutineScope.() -> Any?
        return CoroutineScope(first as CoroutineContext).launch(start = second as CoroutineStart) {
            try {
                completer.set(block())
            } catch (e: CancellationException) {
                completer.cancel(false)
            } catch (t: Throwable) {
                // Any other failure becomes the future's exception, so get() reports it wrapped in
                // ExecutionException.
                completer.setException(t)
            }
        }
    }
}
