/*
 * Gives callers the current PlaybackTimeline through its one method.
 */
package unnamed;

public interface TimelinePlayer {
    PlaybackTimeline currentTimeline();
}
