/*
 * Pairs a work spec id with its progress data as one row of the WorkProgress table, where the id
 * is the whole key.
 */
package unnamed;

/**
 * A work's progress as stored.
 */
public final class WorkProgress {
    public final String workSpecId;
    public final ProgressData progress;

    public WorkProgress(String workSpecId, ProgressData progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
