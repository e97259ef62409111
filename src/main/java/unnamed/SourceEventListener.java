/*
 * Receives errors and load event data, each tagged with a window index and a period id.
 */
package unnamed;

public interface SourceEventListener {
    void onSourceError(int windowIndex, PeriodId periodId, Exception error);

    void onSourceEvent(int windowIndex, PeriodId periodId, LoadEventData data);
}
