package unnamed;

public final class CallbackTask implements Runnable {
    public final AudioTrackCallback callback;
    public final int caseId;

    public CallbackTask(AudioTrackCallback callback, int caseId) {
        this.callback = callback;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        callback.onAudioTrackReleased();
    }
}
