package unnamed;

/**
 * A work's progress as stored.
 */
public final class ProgressCallback {
    public final String workSpecId;
    public final ProgressData progress;

    public ProgressCallback(String workSpecId, ProgressData progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
