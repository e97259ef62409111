/*
 * Holds a start time, a duration, an immutable copy of an item list and an end time computed from
 * the start and duration.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TimeRange {
    public final long endTime;
    public final ImmutableList items;
    public final long startTime;
    public final long duration;

    public TimeRange(long startTime, long duration, List items) {
        // The list is copied into a Guava ImmutableList, which rejects null elements, so later
        // changes to the caller's list do not show here.
        this.items = ImmutableList.copyOf(items);
        this.startTime = startTime;
        this.duration = duration;
        // If either input equals -9223372036854775807, endTime takes that same value; otherwise it
        // is the plain sum, so a start of 1000 and a duration of 500 give 1500.
        this.endTime = (startTime != -9223372036854775807L && duration != -9223372036854775807L) ? startTime + duration : -9223372036854775807L;
    }
}
