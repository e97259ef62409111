package unnamed;

/**
 * The system id DAO.
 */
public final class zs2 {
    public final InsertAdapter<xs2> b = new InsertAdapter<xs2>(
            "INSERT OR REPLACE INTO SystemIdInfo(work_spec_id,generation,system_id) VALUES(?,?,?)") {
        @Override
        protected void bind(yd2 statement, xs2 entity) {
            statement.D(1, entity.workSpecId);
            statement.c(2, entity.generation);
            statement.c(3, entity.systemId);
        }
    };
}
