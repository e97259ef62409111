/*
 * Creates, once per process, the database, configuration, processor and a single scheduler wrapped
 * around one launcher. It then registers itself with the processor, so every finished run queues a
 * scheduling pass. getInstance is synchronized on the class, so concurrent first calls build only
 * one instance. Passes go to the processor's single background executor and therefore never
 * overlap.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The process's work manager: its store, processor and schedulers.
 */
public final class WorkUpdater implements ExecutionListener {
    private static WorkUpdater instance;

    public final WorkDatabase workDatabase;
    public final WorkConfiguration configuration;
    public final WorkProcessor processor;
    public final List<WorkScheduler> schedulers;

    private WorkUpdater(Context context) {
        workDatabase = new WorkDatabase(context);
        configuration = new WorkConfiguration();
        processor = new WorkProcessor(context, configuration, new WorkTaskExecutor(), workDatabase);
        schedulers = Collections.singletonList(new WorkScheduler(new WorkLauncher(processor)));
        processor.executionListeners.add(this);
    }

    public static synchronized WorkUpdater getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, never the caller's, so an activity passed in is not
            // held by the singleton.
            instance = new WorkUpdater(context.getApplicationContext());
        }
        return instance;
    }

    // The work's info, told to its observers each time a run of the work ends.
    public WorkInfoLiveData getWorkInfoById(UUID id) {
        WorkInfoLiveData liveData = new WorkInfoLiveData(workDatabase, id);
        synchronized (processor.lock) {
            processor.executionListeners.add(liveData);
        }
        return liveData;
    }

    // A finished run may have released dependents or re-enqueued work, so scheduling runs again.
    @Override
    public void onExecuted(GenerationalId id, boolean needsReschedule) {
        processor.taskExecutor.serialExecutor.execute(() -> SchedulerRunner.schedule(configuration, workDatabase, schedulers));
    }
}
