package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The dependency DAO.
 */
public final class e40 {
    public final WorkDatabase database;
    public final InsertAdapter<a40> b = new InsertAdapter<a40>(
            "INSERT OR IGNORE INTO dependency(work_spec_id,prerequisite_id) VALUES(?,?)") {
        @Override
        protected void bind(yd2 statement, a40 entity) {
            statement.D(1, entity.workSpecId);
            statement.D(2, entity.prerequisiteId);
        }
    };

    public e40(WorkDatabase database) {
        this.database = database;
    }

    public List<String> dependentsOf(String id) {
        List<String> ids = new ArrayList<>();
        try (Cursor c = database.getWritableDatabase().rawQuery(
                "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", new String[]{id})) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        return ids;
    }
}
