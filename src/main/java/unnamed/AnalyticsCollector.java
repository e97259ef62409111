/*
 * Ties a TimelinePlayer to a PeriodQueueTracker created fresh for each collector.
 */
package unnamed;

public final class AnalyticsCollector {
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public final TimelinePlayer player;

    public AnalyticsCollector(TimelinePlayer player) {
        this.player = player;
    }
}
