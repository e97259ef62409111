/*
 * Callback receiving log output as an integer level and message text.
 */
package pl.braberex.better_player;

import androidx.annotation.Keep;

@Keep
public interface BetterPlayerLogCallback {
    @Keep
    void onLog(int level, String message);
}
