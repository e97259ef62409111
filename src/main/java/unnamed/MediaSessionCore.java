/*
 * Holds a media session's state: a main-thread handler, a stub that tracks attached controllers, a
 * dispatcher that runs commands through that handler, and a player holder whose flags the session
 * flips. Media key events set or toggle play-when-ready, prepare sets a flag, and isReleased reads
 * the holder's released flag.
 */
package unnamed;

import android.os.Handler;
import android.view.KeyEvent;

public final class MediaSessionCore {
    public final Handler mainHandler;
    public Runnable pendingCallback;
    public final SessionStub stub;
    public final SessionDispatcher dispatcher;
    public final PlayerHolder playerHolder = new PlayerHolder();

    public MediaSessionCore(Handler mainHandler) {
        this.mainHandler = mainHandler;
        this.stub = new SessionStub(mainHandler);
        // The dispatcher is given this session and reads mainHandler when it dispatches, so it is
        // built after the handler is assigned.
        this.dispatcher = new SessionDispatcher(this);
    }

    public boolean ownsController(ControllerEntry controller) {
        // Membership uses the entry's equals and checks the list that SessionStubs.attach fills.
        return stub.controllers.contains(controller);
    }

    public void handleKeyEvent(KeyEvent event, boolean doubleTapCompleted, boolean dismiss) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                playerHolder.playWhenReady = true;
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                playerHolder.playWhenReady = false;
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            // The headset hook falls through to play/pause and inverts the current flag.
            case KeyEvent.KEYCODE_HEADSETHOOK:
                playerHolder.playWhenReady = !playerHolder.playWhenReady;
                break;
            // Any other key code leaves the player unchanged.
            default:
                break;
        }
    }

    public boolean isReleased() {
        return playerHolder.released;
    }

    public void prepare() {
        playerHolder.prepared = true;
    }
}
