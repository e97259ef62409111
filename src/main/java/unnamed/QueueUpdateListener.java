/*
 * Keeps the analytics collector it was built with.
 */
package unnamed;

public final class QueueUpdateListener {
    public final AnalyticsCollector collector;

    public QueueUpdateListener(AnalyticsCollector collector) {
        this.collector = collector;
    }
}
