package unnamed;

/**
 * The work progress DAO.
 */
public final class h73 {
    public final WorkDatabase database;
    public final InsertAdapter<ProgressCallback> b = new InsertAdapter<ProgressCallback>(
            "INSERT OR REPLACE INTO WorkProgress(work_spec_id,progress) VALUES(?,?)") {
        @Override
        protected void bind(yd2 statement, ProgressCallback entity) {
            statement.D(1, entity.workSpecId);
            statement.e(EnumEntriesFactory.validate(entity.progress), 2);
        }
    };

    public h73(WorkDatabase database) {
        this.database = database;
    }
}
