package unnamed;

import android.content.Context;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

/** Controller of the begin-sign-in flow: its context, the receiver of its result and its executor. */
public final class fu {
    public final Context d;
    public final ResultReceiver h;
    private final Executor executor;

    public fu(Context d, ResultReceiver h, Executor executor) {
        this.d = d;
        this.h = h;
        this.executor = executor;
    }

    public Executor e() {
        return executor;
    }
}
