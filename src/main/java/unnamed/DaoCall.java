package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A DAO call on one work id. Case 2 tells whether every prerequisite of the work has succeeded;
 * any other case deletes the work's progress.
 */
public final class DaoCall implements Function1 {
    public final String id;
    public final int caseIndex;

    public DaoCall(String id, int caseIndex) {
        this.id = id;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object object) {
        sd2 connection = (sd2) object;
        if (caseIndex == 2) {
            return android.database.DatabaseUtils.longForQuery(connection.db,
                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=?)",
                    new String[]{id, String.valueOf(hg3.M(WorkState.SUCCEEDED))}) != 0;
        }
        yd2 statement = connection.p0("DELETE FROM WorkProgress WHERE work_spec_id=?");
        try {
            statement.D(1, id);
            statement.k0();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
