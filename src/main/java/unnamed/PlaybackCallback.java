/*
 * Holds the handler it was constructed with.
 */
package unnamed;

import android.os.Handler;

public final class PlaybackCallback {
    public final Handler handler;

    public PlaybackCallback(Handler handler) {
        this.handler = handler;
    }
}
