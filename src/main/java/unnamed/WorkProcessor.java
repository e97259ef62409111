/*
 * Holds the state shared by launching and running works. workTokens and runningWorkers are keyed
 * by work spec id, and removeWorker clears both entries together. reportNotStarted posts to the
 * main executor, copies the listener list under lock and then calls each listener with
 * needsReschedule false outside the lock.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds the running workers and the tokens that started them, and tells listeners when a run ends.
 */
public final class WorkProcessor {
    public static final String TAG = "WM-Processor";

    public final Context context;
    public final WorkConfiguration configuration;
    public final WorkTaskExecutor taskExecutor;
    public final WorkDatabase database;
    /**
     * Guards executionListeners; code that adds or removes listeners has to hold it too, since
     * reportNotStarted copies the list under it.
     */
    public final Object lock = new Object();
    /**
     * Each id maps to a Set, so one work spec id can hold several distinct tokens.
     */
    public final HashMap<String, Set<WorkToken>> workTokens = new HashMap<>();
    /**
     * At most one runner per work spec id, since a second put under the same id replaces the
     * first.
     */
    public final HashMap<String, WorkRunner> runningWorkers = new HashMap<>();
    public final ArrayList<ExecutionListener> executionListeners = new ArrayList<>();

    public WorkProcessor(Context context, WorkConfiguration configuration, WorkTaskExecutor taskExecutor, WorkDatabase database) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.database = database;
    }

    public WorkRunner getWorker(String workSpecId) {
        return runningWorkers.get(workSpecId);
    }

    public void removeWorker(String workSpecId) {
        // Removing from both maps in one call keeps a work's tokens from outliving its runner
        // entry.
        runningWorkers.remove(workSpecId);
        workTokens.remove(workSpecId);
    }

    // Tells every listener, on the main thread, that the work ran no worker.
    public void reportNotStarted(GenerationalId id) {
        taskExecutor.mainExecutor.execute(() -> {
            List<ExecutionListener> listeners;
            synchronized (lock) {
                // Copying lets the listeners run outside the lock, so a listener that adds or
                // removes listeners causes neither a ConcurrentModificationException nor a wait on
                // this lock.
                listeners = new ArrayList<>(executionListeners);
            }
            for (ExecutionListener listener : listeners) {
                listener.onExecuted(id, false);
            }
        });
    }
}
