/*
 * Rewrites one stored work in a fixed order: it builds the new row, stores it through the
 * work-spec DAO, deletes every tag row of the id, then inserts one row per tag. When the work was
 * not enqueued, it makes one more DAO call on the id as the last step. Each write goes through
 * DatabaseUtils.perform separately.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Stores an updated work under the existing id and a new generation, keeping its state, output
 * and enqueue time, and replaces its tags. schedulers and updater are not read.
 */
public final class WorkTransaction implements Runnable {
    private final WorkDatabase database;
    private final String id;
    private final WorkSpecRecord existing;
    private final WorkSpecRecord updated;
    private final Set<String> tags;
    private final boolean wasEnqueued;

    public WorkTransaction(WorkDatabase database, String id, WorkSpecRecord existing, WorkSpecRecord updated,
                           List<WorkScheduler> schedulers, Set<String> tags, boolean wasEnqueued, WorkUpdater updater) {
        this.database = database;
        this.id = id;
        this.existing = existing;
        this.updated = updated;
        this.tags = tags;
        this.wasEnqueued = wasEnqueued;
    }

    @Override
    public void run() {
        WorkSpecRecord row = new WorkSpecRecord(id, existing.state, updated.workerClassName, updated.input, existing.output,
                updated.intervalDuration, existing.lastEnqueueTime, wasEnqueued ? existing.scheduleRequestedAt : -1L,
                existing.generation + 1);
        DatabaseUtils.perform(database, false, true, new ContinuationDispatch(18, database.workSpecDao(), row));
        // Clearing first makes the stored tags exactly the given set; an empty set leaves the work
        // untagged.
        database.getWritableDatabase().execSQL("DELETE FROM worktag WHERE work_spec_id=?", new Object[]{id});
        for (String tag : tags) {
            DatabaseUtils.perform(database, false, true, new ContinuationDispatch(19, new WorkTagDao(), new WorkTag(tag, id)));
        }
        if (!wasEnqueued) {
            DatabaseUtils.perform(database, false, true, new DaoCall(id, 10));
        }
    }
}
