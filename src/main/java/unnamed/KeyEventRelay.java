/*
 * Keeps the session and one pending key event, which stays null until a caller stores one.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventRelay {
    public final MediaSessionCore session;
    public KeyEvent pendingEvent;

    public KeyEventRelay(MediaSessionCore session) {
        this.session = session;
    }
}
