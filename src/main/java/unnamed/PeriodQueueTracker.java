/*
 * Tracks a queue of period ids and the playing, reading and current periods, and maps each of them
 * to a timeline. updateTimelines rebuilds that map from scratch on every call.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

public final class PeriodQueueTracker {
    /**
     * Starts empty, so findCurrentPeriod falls back to playingPeriod until a queue is set.
     */
    public ImmutableList<PeriodId> queue = ImmutableList.of();
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    public final TimelinePeriod period = new TimelinePeriod();
    public Map<PeriodId, PlaybackTimeline> timelines = new HashMap<>();

    /** The head of the queue, or the playing period while the queue is empty. */
    public static PeriodId findCurrentPeriod(TimelinePlayer player, ImmutableList<PeriodId> queue,
            PeriodId playingPeriod, TimelinePeriod period) {
        // A queue [a, b] gives a; an empty queue gives playingPeriod, which may be null.
        return queue.isEmpty() ? playingPeriod : queue.get(0);
    }

    public void updateTimelines(PlaybackTimeline timeline) {
        // A new map replaces the old one, so ids that are no longer queued or held drop out.
        Map<PeriodId, PlaybackTimeline> map = new HashMap<>();
        for (PeriodId id : queue) {
            map.put(id, timeline);
        }
        // Null slots are skipped, and an id that is both queued and playing is stored once,
        // because keys compare by identity.
        for (PeriodId id : new PeriodId[] {playingPeriod, readingPeriod, currentPeriod}) {
            if (id != null) {
                map.put(id, timeline);
            }
        }
        // Every present id maps to the same timeline.
        timelines = map;
    }
}
