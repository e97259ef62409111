/*
 * A job that can be cancelled, with a CancellationException passed in as the cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** A cancellable job. */
public interface CancellableJob {
    void cancel(CancellationException cause);
}
