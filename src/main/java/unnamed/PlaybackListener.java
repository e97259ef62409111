/*
 * A callback interface with one method per playback event; an implementer must define all six.
 */
package unnamed;

public interface PlaybackListener {
    void onTimelineChanged(PlaybackTimeline timeline, int reason);

    void onVideoSizeChanged(VideoDimensions videoSize);

    void onLoadingChanged(boolean isLoading);

    void onPlaybackStateChanged(int state);

    void onCues(CueBatch cueData);

    void onPlayerError(PlaybackError error);
}
