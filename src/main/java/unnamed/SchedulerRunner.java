package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class SchedulerRunner {
    /**
     * Marks each enqueued work that no scheduler has yet as requested, then hands it to every
     * scheduler. config is not read.
     */
    public static void schedule(WorkConfiguration config, WorkDatabase db, List<WorkScheduler> schedulers) {
        List<WorkSpecRecord> specs = db.runInTransaction(() -> {
            SQLiteDatabase sql = db.getWritableDatabase();
            List<String> ids = new ArrayList<>();
            try (Cursor c = sql.rawQuery("SELECT id FROM workspec WHERE state=? AND schedule_requested_at=?",
                    new String[]{String.valueOf(hg3.M(WorkState.ENQUEUED)), "-1"})) {
                while (c.moveToNext()) {
                    ids.add(c.getString(0));
                }
            }
            List<WorkSpecRecord> marked = new ArrayList<>();
            for (String id : ids) {
                sql.execSQL("UPDATE workspec SET schedule_requested_at=? WHERE id=?", new Object[]{System.currentTimeMillis(), id});
                marked.add(db.x().getWorkSpec(id));
            }
            return marked;
        });
        for (WorkSpecRecord spec : specs) {
            for (WorkScheduler scheduler : schedulers) {
                scheduler.schedule(spec);
            }
        }
    }
}
