/*
 * All three references are final and fixed at construction; context and resultReceiver are public
 * fields, while the executor is reachable only through getExecutor.
 */
package unnamed;

import android.content.Context;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

/** Controller of the begin-sign-in flow: its context, the receiver of its result and its executor. */
public final class BeginSignInController {
    public final Context context;
    public final ResultReceiver resultReceiver;
    private final Executor executor;

    public BeginSignInController(Context context, ResultReceiver resultReceiver, Executor executor) {
        this.context = context;
        this.resultReceiver = resultReceiver;
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
