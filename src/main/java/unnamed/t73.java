package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The work spec DAO.
 */
public final class t73 {
    public final WorkDatabase database;
    public final InsertAdapter<WorkSpecRecord> b = new InsertAdapter<WorkSpecRecord>(
            "INSERT OR REPLACE INTO workspec(id,state,worker_class_name,input,output,interval_duration,last_enqueue_time,schedule_requested_at,generation) VALUES(?,?,?,?,?,?,?,?,?)") {
        @Override
        protected void bind(yd2 statement, WorkSpecRecord entity) {
            statement.D(1, entity.id);
            statement.c(2, hg3.M(entity.state));
            statement.D(3, entity.workerClassName);
            statement.e(EnumEntriesFactory.validate(entity.input), 4);
            statement.e(EnumEntriesFactory.validate(entity.output), 5);
            statement.c(6, entity.intervalDuration);
            statement.c(7, entity.lastEnqueueTime);
            statement.c(8, entity.scheduleRequestedAt);
            statement.c(9, entity.generation);
        }
    };

    public t73(WorkDatabase database) {
        this.database = database;
    }

    public WorkSpecRecord getWorkSpec(String id) {
        try (Cursor c = database.getWritableDatabase().rawQuery(
                "SELECT id,state,worker_class_name,input,output,interval_duration,last_enqueue_time,schedule_requested_at,generation FROM workspec WHERE id=?",
                new String[]{id})) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new WorkSpecRecord(c.getString(0), WorkState.values()[c.getInt(1)], c.getString(2),
                    ProgressData.fromBytes(c.getBlob(3)), ProgressData.fromBytes(c.getBlob(4)),
                    c.getLong(5), c.getLong(6), c.getLong(7), c.getInt(8));
        }
    }

    public WorkState stateOf(String id) {
        try (Cursor c = database.getWritableDatabase().rawQuery("SELECT state FROM workspec WHERE id=?", new String[]{id})) {
            return c.moveToFirst() ? WorkState.values()[c.getInt(0)] : null;
        }
    }

    public int setState(WorkState state, String id) {
        return (Integer) DatabaseUtils.perform(database, false, true, new ContinuationDispatch(16, state, id));
    }

    public void setLastEnqueueTime(String id, long time) {
        database.getWritableDatabase().execSQL("UPDATE workspec SET last_enqueue_time=? WHERE id=?", new Object[]{time, id});
    }

    public void setScheduleRequestedAt(String id, long time) {
        database.getWritableDatabase().execSQL("UPDATE workspec SET schedule_requested_at=? WHERE id=?", new Object[]{time, id});
    }

    public List<SpecState> getStatesForName(String name) {
        List<SpecState> states = new ArrayList<>();
        try (Cursor c = database.getWritableDatabase().rawQuery(
                "SELECT id,state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)", new String[]{name})) {
            while (c.moveToNext()) {
                states.add(new SpecState(c.getString(0), WorkState.values()[c.getInt(1)]));
            }
        }
        return states;
    }

    public void delete(String id) {
        database.getWritableDatabase().execSQL("DELETE FROM workspec WHERE id=?", new Object[]{id});
    }
}
