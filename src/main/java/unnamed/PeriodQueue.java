/*
 * Holds a list of period ids and returns that same list rather than a copy.
 */
package unnamed;

import java.util.List;

public final class PeriodQueue {
    private final List<PeriodId> periods;

    public PeriodQueue(List<PeriodId> periods) {
        this.periods = periods;
    }

    public List<PeriodId> periods() {
        return periods;
    }
}
