package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A timeout that never fires. Settings are ignored and the same instance is returned.
 */
public final class NoOpTimeout extends dv2 {
    @Override
    public final void throwIfReached() {
    }

    @Override
    public final dv2 timeout(long timeout, TimeUnit unit) {
        // A null unit still throws, even though the value is ignored.
        unit.getClass();
        return this;
    }

    @Override
    public final dv2 deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }
}
