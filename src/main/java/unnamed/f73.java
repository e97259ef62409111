package unnamed;

/**
 * The work name DAO.
 */
public final class f73 {
    public final InsertAdapter<e73> b = new InsertAdapter<e73>("INSERT OR IGNORE INTO workname(name,work_spec_id) VALUES(?,?)") {
        @Override
        protected void bind(yd2 statement, e73 entity) {
            statement.D(1, entity.name);
            statement.D(2, entity.workSpecId);
        }
    };
}
