/*
 * Finds enqueued work specs that no scheduler has picked up, stamps each with the current time and
 * hands each to every scheduler.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class SchedulerRunner {
    /**
     * Marks each enqueued work that no scheduler has yet as requested, then hands it to every
     * scheduler. config is not read.
     */
    public static void schedule(WorkConfiguration config, WorkDatabase db, List<WorkScheduler> schedulers) {
        // Reading and stamping happen in one transaction, so they commit together.
        List<WorkSpecRecord> specs = db.runInTransaction(() -> {
            List<String> ids = new ArrayList<>();
            // The value -1 marks a spec with no schedule request yet, and the state is matched by
            // its int code.
            try (Cursor c = db.getWritableDatabase().rawQuery("SELECT id FROM workspec WHERE state=? AND schedule_requested_at=?",
                    new String[]{String.valueOf(WorkTypeConverters.stateToInt(WorkState.ENQUEUED)), "-1"})) {
                while (c.moveToNext()) {
                    ids.add(c.getString(0));
                }
            }
            // All ids are collected first, so the cursor is closed before the table is written.
            List<WorkSpecRecord> marked = new ArrayList<>();
            for (String id : ids) {
                // Each spec gets its own clock read, so the times in one batch can differ.
                db.workSpecDao().setScheduleRequestedAt(id, System.currentTimeMillis());
                marked.add(db.workSpecDao().getWorkSpec(id));
            }
            return marked;
        });
        // Schedulers are called outside the transaction; 2 specs and 3 schedulers give 6 calls.
        for (WorkSpecRecord spec : specs) {
            for (WorkScheduler scheduler : schedulers) {
                scheduler.schedule(spec);
            }
        }
    }
}
