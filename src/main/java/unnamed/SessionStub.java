/*
 * Holds the attached controllers in insertion order, duplicates allowed, and removes posted
 * runnables from its handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class SessionStub {
    public final Handler handler;
    public final List<ControllerEntry> controllers = new ArrayList<>();

    public SessionStub(Handler handler) {
        this.handler = handler;
    }

    public void removeCallback(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
