package unnamed;

import java.util.concurrent.CancellationException;

public final class ap2 implements o21 {
    public boolean cancelled;

    @Override
    public void cancel(CancellationException cause) {
        cancelled = true;
    }
}
