/*
 * Cancelling only marks the handle, and cancelling again leaves it marked.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobHandle implements CancellableJob {
    public boolean cancelled;

    @Override
    public void cancel(CancellationException cause) {
        cancelled = true;
    }
}
