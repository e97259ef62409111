/*
 * Reads and writes workspec rows through the writable database. The insert adapter binds all nine
 * columns in table order, reads rebuild a WorkSpecRecord by column position, and single-column
 * updates run as direct UPDATE statements. States are stored as integers and read back by indexing
 * WorkState.values(), and only setState goes through DatabaseUtils.perform, returning its integer
 * result.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The work spec DAO.
 */
public final class WorkSpecDao {
    public final WorkDatabase database;
    /**
     * INSERT OR REPLACE on the id primary key swaps out the whole row of a work already stored,
     * including its state and generation.
     */
    public final InsertAdapter<WorkSpecRecord> insertAdapter = new InsertAdapter<WorkSpecRecord>(
            "INSERT OR REPLACE INTO workspec(id,state,worker_class_name,input,output,interval_duration,last_enqueue_time,schedule_requested_at,generation) VALUES(?,?,?,?,?,?,?,?,?)") {
        @Override
        protected void bind(DatabaseStatement statement, WorkSpecRecord entity) {
            statement.bindText(1, entity.id);
            // The integer written here must equal the position that reads index in
            // WorkState.values(), or a state comes back changed.
            statement.bindLong(2, WorkTypeConverters.stateToInt(entity.state));
            statement.bindText(3, entity.workerClassName);
            statement.bindBlob(EnumEntriesFactory.validate(entity.input), 4);
            statement.bindBlob(EnumEntriesFactory.validate(entity.output), 5);
            statement.bindLong(6, entity.intervalDuration);
            statement.bindLong(7, entity.lastEnqueueTime);
            statement.bindLong(8, entity.scheduleRequestedAt);
            statement.bindLong(9, entity.generation);
        }
    };

    public WorkSpecDao(WorkDatabase database) {
        this.database = database;
    }

    public WorkSpecRecord getWorkSpec(String id) {
        // try-with-resources closes the cursor even when reading a column throws.
        try (Cursor c = database.getWritableDatabase().rawQuery(
                "SELECT id,state,worker_class_name,input,output,interval_duration,last_enqueue_time,schedule_requested_at,generation FROM workspec WHERE id=?",
                new String[]{id})) {
            // No row for the id gives null, which WorkInfoLiveData passes on to its observers.
            if (!c.moveToFirst()) {
                return null;
            }
            // Column indexes follow the SELECT list, so changing that list means changing every
            // index; a stored state outside WorkState's range throws
            // ArrayIndexOutOfBoundsException.
            return new WorkSpecRecord(c.getString(0), WorkState.values()[c.getInt(1)], c.getString(2),
                    ProgressData.fromBytes(c.getBlob(3)), ProgressData.fromBytes(c.getBlob(4)),
                    c.getLong(5), c.getLong(6), c.getLong(7), c.getInt(8));
        }
    }

    /**
     * Reads only the state column; null means no such work, which interruptWith treats as nothing
     * to enqueue.
     */
    public WorkState stateOf(String id) {
        try (Cursor c = database.getWritableDatabase().rawQuery("SELECT state FROM workspec WHERE id=?", new String[]{id})) {
            return c.moveToFirst() ? WorkState.values()[c.getInt(0)] : null;
        }
    }

    public int setState(WorkState state, String id) {
        // Unlike the other updates, this write goes through DatabaseUtils.perform with a
        // ContinuationDispatch that carries the new state and id.
        return (Integer) DatabaseUtils.perform(database, false, true, new ContinuationDispatch(16, state, id));
    }

    public void setLastEnqueueTime(String id, long time) {
        // An id with no row updates nothing and raises no error; the same holds for the update
        // below.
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
        // Only the workspec row goes; the schema declares no foreign keys, so rows with this id in
        // worktag, workname or WorkProgress stay unless removed elsewhere.
        database.getWritableDatabase().execSQL("DELETE FROM workspec WHERE id=?", new Object[]{id});
    }
}
