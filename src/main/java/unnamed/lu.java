package unnamed;

import android.content.Context;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

/** Controller of the sign-in-intent flow: its context, the receiver of its result and its executor. */
public final class lu {
    public final Context d;
    public final ResultReceiver h;
    private final Executor executor;

    public lu(Context d, ResultReceiver h, Executor executor) {
        this.d = d;
        this.h = h;
        this.executor = executor;
    }

    public Executor f() {
        return executor;
    }
}
