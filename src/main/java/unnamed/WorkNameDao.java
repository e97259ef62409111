/*
 * Binds a WorkName into the workname insert. With the table keyed on name and spec id, INSERT OR
 * IGNORE skips without error a pair already stored.
 */
package unnamed;

/**
 * The work name DAO.
 */
public final class WorkNameDao {
    public final InsertAdapter<WorkName> insertAdapter = new InsertAdapter<WorkName>("INSERT OR IGNORE INTO workname(name,work_spec_id) VALUES(?,?)") {
        @Override
        protected void bind(DatabaseStatement statement, WorkName entity) {
            statement.bindText(1, entity.name);
            statement.bindText(2, entity.workSpecId);
        }
    };
}
