/*
 * A Handler callback on the given looper that rebuilds a presentation time from message 0 and
 * passes it to handleFrameRendered. Any other message is left to the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class FrameRenderHandler implements Handler.Callback {
    public final Handler handler;

    public FrameRenderHandler(Looper looper) {
        this.handler = new Handler(looper, this);
    }

    public abstract void handleFrameRendered(long presentationTimeUs);

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            // Returning false lets the Handler fall back to its own handleMessage.
            return false;
        }
        // arg1 holds the high 32 bits and arg2 the low 32; masking stops sign extension. For
        // example, arg1=1 and arg2=-1 give 4294967296 + 4294967295 = 8589934591.
        handleFrameRendered(((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL));
        return true;
    }
}
