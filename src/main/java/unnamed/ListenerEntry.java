/*
 * Pairs a window index with a period id as one immutable listener entry.
 */
package unnamed;

public final class ListenerEntry {
    public final int windowIndex;
    public final PeriodId periodId;

    public ListenerEntry(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
