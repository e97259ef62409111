/*
 * Turns the replay kind into a start or a stop of recording; any kind other than 0 stops it, not
 * only 1 and 2.
 */
package unnamed;

/**
 * Applies the replay choice of the Flutter options on the main thread: kind 0 (native screens
 * captured) starts the recording, kinds 1 (native screens off) and 2 (replay off) stop it.
 */
public final class ReplayModeTask implements Runnable {
    private final FlutterBridge bridge;
    private final int kind;

    public ReplayModeTask(FlutterBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            bridge.replay.startRecording(false);
        } else {
            bridge.replay.stopRecording(false);
        }
    }
}
