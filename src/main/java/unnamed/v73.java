package unnamed;

/**
 * The work tag DAO.
 */
public final class v73 {
    public final InsertAdapter<u73> b = new InsertAdapter<u73>("INSERT OR IGNORE INTO worktag(tag,work_spec_id) VALUES(?,?)") {
        @Override
        protected void bind(yd2 statement, u73 entity) {
            statement.D(1, entity.tag);
            statement.D(2, entity.workSpecId);
        }
    };
}
