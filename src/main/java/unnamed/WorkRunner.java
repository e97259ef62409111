/*
 * Drives one stored work through its states using the spec taken from WorkRunnerBuilder. runWorker
 * marks it RUNNING and wraps the worker's result, resetForRetry puts it back to ENQUEUED with a
 * fresh enqueue time, and markFailed spreads FAILED through its dependents. interruptWith
 * re-enqueues a work only when its stored state exists and is unfinished.
 */
package unnamed;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Runs one work's worker and moves the stored work through its states.
 */
public final class WorkRunner {
    public final Context context;
    public final WorkConfiguration config;
    public final WorkDatabase database;
    public final WorkSpecRecord workSpec;
    public final String workSpecId;
    public final WorkSpecDao workSpecDao;
    public final DependencyDao dependencyDao;
    public final String description;
    public final ArrayList<String> enqueuedIds = new ArrayList<>();

    public WorkRunner(WorkRunnerBuilder builder) {
        context = builder.context;
        config = builder.configuration;
        database = builder.database;
        workSpec = builder.workSpec;
        workSpecId = workSpec.id;
        workSpecDao = database.workSpecDao();
        dependencyDao = new DependencyDao(database);
        // Tags keep builder order, so tags a and b give Work [ id=X, tags={ a, b } ]; the string
        // labels this work in the failure log.
        description = "Work [ id=" + workSpecId + ", tags={ " + String.join(", ", builder.tags) + " } ]";
    }

    // Marks the work running, builds its worker by class name and runs it; any throw is a failure.
    public WorkerOutcome runWorker() {
        try {
            // A failure to load or build the worker is caught below only after this write, so the
            // stored state is then RUNNING while the method returns OutcomeFailed.
            workSpecDao.setState(WorkState.RUNNING, workSpecId);
            // The worker class needs a public constructor taking exactly a Context and
            // WorkerParameters, since getConstructor finds only public constructors with that
            // exact signature.
            Worker worker = (Worker) Class.forName(workSpec.workerClassName)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(workSpec.input));
            return new OutcomeFinished(worker.doWork());
        } catch (Throwable t) {
            WorkLogger.get().error(WorkRunnerLog.TAG, "Worker failed for " + description, t);
            return new OutcomeFailed();
        }
    }

    /**
     * A periodic work is re-enqueued the same way as a retry, with 0 passed as the reason.
     */
    public void resetPeriodic() {
        resetForRetry(0);
    }

    // Enqueues the work again for the schedulers to pick up; reason is not read.
    public void resetForRetry(int reason) {
        workSpecDao.setState(WorkState.ENQUEUED, workSpecId);
        // A fresh last enqueue time restarts a periodic work's interval, because WorkScheduler
        // waits lastEnqueueTime plus intervalDuration minus now.
        workSpecDao.setLastEnqueueTime(workSpecId, System.currentTimeMillis());
        workSpecDao.setScheduleRequestedAt(workSpecId, -1L);
    }

    // Fails the work and every work that depends on it, directly or not, except cancelled ones.
    public void markFailed(WorkResult result) {
        // Walks the dependents breadth first; a CANCELLED work keeps its state, but its dependents
        // are still queued, so they fail too.
        ArrayDeque<String> ids = new ArrayDeque<>();
        ids.add(workSpecId);
        while (!ids.isEmpty()) {
            String id = ids.remove();
            if (workSpecDao.stateOf(id) != WorkState.CANCELLED) {
                workSpecDao.setState(WorkState.FAILED, id);
            }
            // A work that depends on two failed works is queued once for each and set to FAILED
            // each time, with the same end state.
            ids.addAll(dependencyDao.dependentsOf(id));
        }
    }

    // Enqueues an unfinished work again and says so; a finished or missing one is left alone.
    public static boolean interruptWith(WorkRunner runner, int reason) {
        // A null state means there is no row for the id; that and any finished state both return
        // false with no write.
        WorkState state = runner.workSpecDao.stateOf(runner.workSpecId);
        if (state == null || state.isFinished()) {
            return false;
        }
        runner.resetForRetry(reason);
        return true;
    }
}
