/*
 * Binds a SystemIdInfo into the insert for the SystemIdInfo table. Because that table's key is
 * spec id plus generation, INSERT OR REPLACE overwrites the system id of a pair already stored
 * instead of failing.
 */
package unnamed;

/**
 * The system id DAO.
 */
public final class SystemIdInfoDao {
    public final InsertAdapter<SystemIdInfo> insertAdapter = new InsertAdapter<SystemIdInfo>(
            "INSERT OR REPLACE INTO SystemIdInfo(work_spec_id,generation,system_id) VALUES(?,?,?)") {
        @Override
        protected void bind(DatabaseStatement statement, SystemIdInfo entity) {
            statement.bindText(1, entity.workSpecId);
            statement.bindLong(2, entity.generation);
            statement.bindLong(3, entity.systemId);
        }
    };
}
