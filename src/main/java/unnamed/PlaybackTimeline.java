/*
 * An empty type; PeriodQueueTracker maps period ids to instances of it.
 */
package unnamed;

public final class PlaybackTimeline {
}
