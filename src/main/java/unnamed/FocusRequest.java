/*
 * Builds the platform AudioFocusRequest once at construction from the gain, the content type, the
 * ducking and delayed-gain flags, and the listener with its handler. It also keeps the gain, the
 * attributes and the ducking flag for later reads.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

public final class FocusRequest {
    public final int focusGain;
    public final PlaybackAttributes attributes;
    public final boolean pauseWhenDucked;
    public final AudioFocusRequest platformRequest;

    public FocusRequest(int focusGain, AudioManager.OnAudioFocusChangeListener listener, Handler handler,
            PlaybackAttributes attributes, boolean pauseWhenDucked, boolean acceptsDelayedFocus) {
        this.focusGain = focusGain;
        this.attributes = attributes;
        this.pauseWhenDucked = pauseWhenDucked;
        // AudioFocusRequest.Builder needs API 26 and throws IllegalArgumentException for an
        // invalid gain value.
        this.platformRequest = new AudioFocusRequest.Builder(focusGain)
                .setAudioAttributes(new AudioAttributes.Builder().setContentType(attributes.contentType).build())
                .setWillPauseWhenDucked(pauseWhenDucked)
                .setAcceptsDelayedFocusGain(acceptsDelayedFocus)
                .setOnAudioFocusChangeListener(listener, handler)
                .build();
    }
}
