/*
 * A Runnable that calls the callback's onAudioTrackReleased on whatever thread runs it.
 */
package unnamed;

public final class CallbackTask implements Runnable {
    public final AudioTrackCallback callback;

    public CallbackTask(AudioTrackCallback callback, int caseId) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAudioTrackReleased();
    }
}
