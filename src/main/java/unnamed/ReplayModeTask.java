package unnamed;

/**
 * Applies the replay choice of the Flutter options on the main thread: kind 0 (native screens
 * captured) starts the recording, kinds 1 (native screens off) and 2 (replay off) stop it.
 */
public final class ReplayModeTask implements Runnable {
    private final FlutterBridge a;
    private final int kind;

    public ReplayModeTask(FlutterBridge a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            a.replay.startRecording(false);
        } else {
            a.replay.stopRecording(false);
        }
    }
}
