/*
 * Forwards MediaCodec frame-rendered callbacks to a FrameRenderHandler, passing only the
 * presentation time. Both mode values take the same path. On API 30 and up, the owner is called
 * directly on the callback's thread. Below that, the time is sent as a message on the owner's
 * handler.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class RenderedFrameListener implements MediaCodec.OnFrameRenderedListener {
    public final int mode;
    public final FrameRenderHandler owner;

    public RenderedFrameListener(CodecAdapter unused, FrameRenderHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long systemTimeNanos) {
        int mode = this.mode;
        FrameRenderHandler owner = this.owner;
        // Before API 30 the timestamp is posted to the front of the queue, split into its high and low 32 bits.
        switch (mode) {
            case 0:
                Handler handler = owner.handler;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // For example, 0x100000005 gives arg1 1 and arg2 5. A low half of 2^31 or more
                    // comes out negative, so 3000000000 gives arg1 0 and arg2 -1294967296.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                } else {
                    owner.handleFrameRendered(presentationTimeUs);
                }
                break;
            default:
                handler = owner.handler;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                } else {
                    owner.handleFrameRendered(presentationTimeUs);
                }
                break;
        }
    }
}
