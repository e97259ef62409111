/*
 * Requests and releases audio focus through the platform AudioManager, and turns the focus state
 * into a playback volume multiplier. handleFocusRequest builds one focus request the first time it
 * is needed and caches it in focusRequest. It maps the platform's answer to state 1, 2 or 3
 * through applyState, and abandonFocus releases the request. Outside the constructor, only
 * applyState writes focusState in this class. It posts message 34 on the callback's handler
 * whenever the multiplier moves between 1.0 and 0.2. The AudioManager is looked up lazily, once,
 * through a memoized supplier.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class AudioFocusController {
    public final Supplier managerProvider;
    public final Handler handler;
    public FocusRequest focusRequest;
    public int focusState;
    public int focusType;
    public float volumeMultiplier = 1.0f;
    public PlaybackCallback callback;
    public PlaybackAttributes audioAttributes;

    public AudioFocusController(Context context, Looper looper, PlaybackCallback callback) {
        // Suppliers.memoize runs the system-service lookup on the first get only, and every later
        // call reuses that same AudioManager.
        this.managerProvider = Suppliers.memoize(new SystemServiceSupplier(context, 0));
        this.callback = callback;
        // The Handler is built on the given looper and is handed, together with the listener, to
        // the focus request built in handleFocusRequest.
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    /**
     * Focus is released only when a request was built and the state is neither 0 nor 1.
     * focusRequest stays set, so a later request reuses the same object.
     */
    public final void abandonFocus() {
        int focusState = this.focusState;
        if (focusState != 1 && focusState != 0 && this.focusRequest != null) {
            AudioManager manager = (AudioManager) this.managerProvider.get();
            AudioFocusRequest request = this.focusRequest.platformRequest;
            // getClass throws NullPointerException on a null platform request before the manager
            // is called.
            request.getClass();
            manager.abandonAudioFocusRequest(request);
        }
    }

    /**
     * Repeating the current state does nothing. From state 2, moving to 4 drops the multiplier
     * from 1.0 to 0.2 and posts 34. Moving back from 4 to 2 restores 1.0 and posts again. Moving
     * from 2 to 3 keeps 1.0, so nothing is posted.
     */
    public final void applyState(int state) {
        if (this.focusState != state) {
            this.focusState = state;
            float volume = 1.0f;
            if (state == 4) {
                volume = 0.2f;
            }
            if (this.volumeMultiplier != volume) {
                this.volumeMultiplier = volume;
                PlaybackCallback cb = this.callback;
                // The callback is optional; without one, the multiplier still changes but no
                // message is sent.
                if (cb != null) {
                    cb.handler.sendEmptyMessage(34);
                }
            }
        }
    }

    /**
     * Returns 1 to go ahead, 0 when no request is made in state 3 or the grant is delayed, and -1
     * when focus is denied or the state is 1. A change other than 1, or a focus type other than 1,
     * abandons focus and resets to state 0.
     */
    public final int handleFocusRequest(int change, boolean request) {
        if (change != 1) {
            int type = this.focusType;
            if (type == 1) {
                int state = this.focusState;
                if (request) {
                    // When request is set, state 2 means focus is already held, so the code falls
                    // through to return 1 without asking the platform again.
                    if (state != 2) {
                        FocusRequest existing = this.focusRequest;
                        // The request is built once and then cached. Later changes to
                        // audioAttributes or focusType don't reach the cached request.
                        if (existing == null) {
                            FocusRequestBuilder builder;
                            if (existing == null) {
                                builder = new FocusRequestBuilder();
                                builder.attributes = PlaybackAttributes.DEFAULT;
                                // Here the focus gain is the focus type, which is always 1 on this
                                // path.
                                builder.focusGain = type;
                            } else {
                                builder = new FocusRequestBuilder();
                                builder.focusGain = existing.focusGain;
                                builder.attributes = existing.attributes;
                                builder.pauseWhenDucked = existing.pauseWhenDucked;
                            }
                            PlaybackAttributes audioAttributes = this.audioAttributes;
                            // Content type 1 turns on pauseWhenDucked, and these attributes
                            // replace the default set by the builder above.
                            boolean speechContent = audioAttributes != null && audioAttributes.contentType == 1;
                            audioAttributes.getClass();
                            builder.attributes = audioAttributes;
                            builder.pauseWhenDucked = speechContent;
                            // Accepting a delayed gain lets requestAudioFocus answer
                            // AUDIOFOCUS_REQUEST_DELAYED, which is handled below.
                            builder.acceptsDelayedFocus = true;
                            FocusChangeListener listener = new FocusChangeListener(this, 0);
                            Handler handler = this.handler;
                            handler.getClass();
                            this.focusRequest = new FocusRequest(builder.focusGain, listener, handler, builder.attributes, builder.pauseWhenDucked, builder.acceptsDelayedFocus);
                        }
                        AudioManager manager = (AudioManager) this.managerProvider.get();
                        AudioFocusRequest audioFocusRequest = this.focusRequest.platformRequest;
                        audioFocusRequest.getClass();
                        int result = manager.requestAudioFocus(audioFocusRequest);
                        // requestAudioFocus returns 1 when granted and 2 when delayed. A delayed
                        // grant waits in state 3 until the platform sends the gain; anything else
                        // is a denial.
                        if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                            this.applyState(3);
                            return 0;
                        } else if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            this.applyState(1);
                            return -1;
                        } else {
                            this.applyState(2);
                            return 1;
                        }
                    }
                } else if (state == 1) {
                    return -1;
                } else {
                    if (state == 3) {
                        return 0;
                    }
                }
                return 1;
            }
        }
        this.abandonFocus();
        this.applyState(0);
        return 1;
    }
}
