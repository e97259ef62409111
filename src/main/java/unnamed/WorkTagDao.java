/*
 * Holds one reusable statement that stores a tag row, binding the tag to the first parameter and
 * the work id to the second.
 */
package unnamed;

/**
 * The work tag DAO.
 */
public final class WorkTagDao {
    public final InsertAdapter<WorkTag> insertAdapter = new InsertAdapter<WorkTag>("INSERT OR IGNORE INTO worktag(tag,work_spec_id) VALUES(?,?)") {
        @Override
        protected void bind(DatabaseStatement statement, WorkTag entity) {
            statement.bindText(1, entity.tag);
            statement.bindText(2, entity.workSpecId);
        }
    };
}
