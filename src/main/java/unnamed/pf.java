package unnamed;

import android.app.PendingIntent;

/** The begin-sign-in result: the intent that shows the sign-in UI. */
public final class pf {
    public final PendingIntent a;

    public pf(PendingIntent a) {
        this.a = a;
    }
}
