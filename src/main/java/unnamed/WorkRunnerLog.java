/*
 * Holds the log tag that WorkRunner uses when a worker fails.
 */
package unnamed;

public final class WorkRunnerLog {
    public static final String TAG = "WM-WorkerWrapper";
}
