/*
 * Gets a DatabaseConnection as its argument and, chosen by caseIndex, either runs a dependency
 * check or deletes the progress rows for the id.
 */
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
        DatabaseConnection connection = (DatabaseConnection) object;
        if (caseIndex == 2) {
            // COUNT(*)=0 gives 1 when no prerequisite is in a state other than succeeded, so the
            // != 0 test returns true; a work with no dependency rows also gets true.
            return android.database.DatabaseUtils.longForQuery(connection.db,
                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=?)",
                    new String[]{id, String.valueOf(WorkTypeConverters.stateToInt(WorkState.SUCCEEDED))}) != 0;
        }
        DatabaseStatement statement = connection.prepare("DELETE FROM WorkProgress WHERE work_spec_id=?");
        // Closing in finally releases the statement even when the bind or the delete throws.
        try {
            statement.bindText(1, id);
            statement.execute();
        } finally {
            statement.close();
        }
        // Returns Unit so the delete case still returns a value, as Function1 requires.
        return Unit.INSTANCE;
    }
}
