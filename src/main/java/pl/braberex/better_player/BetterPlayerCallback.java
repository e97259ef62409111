/*
 * @Keep on the interface and on every method keeps them, with their names, through code shrinking.
 * Events carry the player key only where a parameter takes one.
 */
package pl.braberex.better_player;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The Dart side's per-player callback; PlayerListener and BetterPlayer report player events to it.
 */
@Keep
public interface BetterPlayerCallback {
    @Keep
    void onInitialized(String key);

    @Keep
    void onChangedSize(int width, int height, String key);

    /**
     * Carries no key; the flag tells whether the update comes from a buffering start.
     */
    @Keep
    void onBufferingUpdate(boolean isFromBufferingStart);

    @Keep
    void onBufferingStart();

    @Keep
    void onBufferingEnd();

    @Keep
    void onCompleted(String key);

    @Keep
    void onCues(List<String> cues);

    @Keep
    void onCuesJson(String json);

    @Keep
    void onError(String code, String message, String details);
}
