/*
 * Opens the writable database and runs the block either directly or inside the database's
 * transaction, returning what the block returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DatabaseUtils {
    // Runs the block on the database's connection, in a transaction when asked; readOnly is unused.
    public static Object perform(WorkDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        // Each call builds a new wrapper around the same writable database.
        DatabaseConnection connection = new DatabaseConnection(database.getWritableDatabase());
        return inTransaction ? database.runInTransaction(() -> block.invoke(connection)) : block.invoke(connection);
    }
}
