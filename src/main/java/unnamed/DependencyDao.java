/*
 * Reads and writes the dependency table. insertAdapter adds a row and OR IGNORE skips any row that
 * breaks a table constraint. dependentsOf lists the works that name an id as their prerequisite.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The dependency DAO.
 */
public final class DependencyDao {
    public final WorkDatabase database;
    public final InsertAdapter<Dependency> insertAdapter = new InsertAdapter<Dependency>(
            "INSERT OR IGNORE INTO dependency(work_spec_id,prerequisite_id) VALUES(?,?)") {
        @Override
        protected void bind(DatabaseStatement statement, Dependency entity) {
            statement.bindText(1, entity.workSpecId);
            statement.bindText(2, entity.prerequisiteId);
        }
    };

    public DependencyDao(WorkDatabase database) {
        this.database = database;
    }

    public List<String> dependentsOf(String id) {
        List<String> ids = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor c = database.getWritableDatabase().rawQuery(
                "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", new String[]{id})) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        // Empty when nothing depends on the id; a work that appears in several rows is listed once
        // per row.
        return ids;
    }
}
