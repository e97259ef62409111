/*
 * Enqueues a batch of work requests. In one database transaction it writes each work spec with its
 * tag and name rows, and then it asks the schedulers to pick up the enqueued work.
 */
package unnamed;

public final class OperationLauncher {
    /**
     * Stores the works, their tags and name, then schedules. Under KEEP nothing is stored while
     * an unfinished work holds the name.
     */
    public static void launch(EnqueueRequest op) {
        WorkDatabase db = op.updater.workDatabase;
        // The KEEP check and the inserts run inside this same transaction.
        db.runInTransaction(() -> {
            if (op.name != null && op.policy == ReplacePolicy.KEEP) {
                for (SpecState held : db.workSpecDao().getStatesForName(op.name)) {
                    if (!held.state.isFinished()) {
                        // This returns from the lambda only, so nothing is inserted, but the
                        // scheduling below still runs.
                        return;
                    }
                }
            }
            for (WorkRequestData request : op.requests) {
                String id = request.workSpec.id;
                // The spec is written before its tag and name rows, which refer to it by id.
                DatabaseUtils.perform(db, false, true, new ContinuationDispatch(18, db.workSpecDao(), request.workSpec));
                for (String tag : request.tags) {
                    DatabaseUtils.perform(db, false, true, new ContinuationDispatch(19, new WorkTagDao(), new WorkTag(tag, id)));
                }
                // Every request in the batch gets a name row with the same name.
                if (op.name != null) {
                    DatabaseUtils.perform(db, false, true, new ContinuationDispatch(14, new WorkNameDao(), new WorkName(op.name, id)));
                }
            }
        });
        // This runs after the transaction, so the schedulers see the committed rows.
        SchedulerRunner.schedule(op.updater.configuration, db, op.updater.schedulers);
    }
}
