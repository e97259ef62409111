/*
 * Binds a WorkProgress into the WorkProgress insert. Since work_spec_id is the table's primary
 * key, INSERT OR REPLACE overwrites the old row and keeps only the latest progress of each work.
 */
package unnamed;

/**
 * The work progress DAO.
 */
public final class WorkProgressDao {
    public final WorkDatabase database;
    public final InsertAdapter<WorkProgress> insertAdapter = new InsertAdapter<WorkProgress>(
            "INSERT OR REPLACE INTO WorkProgress(work_spec_id,progress) VALUES(?,?)") {
        @Override
        protected void bind(DatabaseStatement statement, WorkProgress entity) {
            statement.bindText(1, entity.workSpecId);
            statement.bindBlob(EnumEntriesFactory.validate(entity.progress), 2);
        }
    };

    public WorkProgressDao(WorkDatabase database) {
        this.database = database;
    }
}
