package unnamed;

import java.util.concurrent.CancellationException;

/** A cancellable job. */
public interface o21 {
    void cancel(CancellationException cause);
}
