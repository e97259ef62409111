/*
 * Keeps the handler whose looper thread receives the dispatched tasks; it is fixed at
 * construction.
 */
package unnamed;

import android.os.Handler;

/** A dispatcher that runs tasks on a handler's thread. */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
