/*
 * Holds the work database that reported progress is written to, and the log tag for this
 * component.
 */
package unnamed;

/**
 * Stores the progress a running work reports.
 */
public final class WorkProgressUpdater {
    public static final String TAG = "WM-WorkProgressUpdater";

    public final WorkDatabase workDatabase;

    public WorkProgressUpdater(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
