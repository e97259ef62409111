/*
 * Writes the flow type and the result receiver under fixed keys, which the hidden activity must
 * read back under the same names. Any earlier values under those keys are overwritten.
 */
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;

public final class HiddenActivityExtras {
    /** Tells the hidden activity which flow it runs and where its result goes. */
    public static void putFlowExtras(ResultReceiver receiver, Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("RESULT_RECEIVER", receiver);
    }
}
