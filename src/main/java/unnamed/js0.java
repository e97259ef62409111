package unnamed;

import android.os.Handler;

/** A dispatcher that runs tasks on a handler's thread. */
public final class js0 {
    public final Handler c;

    public js0(Handler c) {
        this.c = c;
    }
}
