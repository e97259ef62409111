/*
 * Maps each platform audio-focus change to a controller state number. A full loss also abandons
 * focus before the state is applied, and unknown codes are ignored.
 */
package unnamed;

import android.media.AudioManager;

public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController controller;

    public FocusChangeListener(AudioFocusController controller, int caseId) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int change) {
        switch (change) {
            case AudioManager.AUDIOFOCUS_GAIN:
                controller.applyState(2);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // abandonFocus runs before applyState(1), so focus is already given up when the
                // state changes.
                controller.abandonFocus();
                controller.applyState(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                controller.applyState(3);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // A loss that allows ducking is treated like a transient loss when the request
                // asked to pause instead of duck; otherwise it gets state 4.
                controller.applyState(controller.focusRequest.pauseWhenDucked ? 3 : 4);
                break;
            // Any other code leaves the controller unchanged.
            default:
                break;
        }
    }
}
