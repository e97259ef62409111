/*
 * Listener with a single no-argument release notification.
 */
package unnamed;

public interface AudioTrackCallback {
    void onAudioTrackReleased();
}
