/*
 * Callback reporting pre-cache progress for a key and URL, with byte counts.
 */
package pl.braberex.better_player;

import androidx.annotation.Keep;

@Keep
public interface BetterPlayerPreCacheCallback {
    @Keep
    void onProgress(String key, String url, double progress, long loadedBytes, long bytesToLoad);
}
