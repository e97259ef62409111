package unnamed;

import kotlin.jvm.functions.Function1;

public final class DatabaseUtils {
    // Runs the block on the database's connection, in a transaction when asked; readOnly is unused.
    public static Object perform(WorkDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        sd2 connection = new sd2(database.getWritableDatabase());
        if (!inTransaction) {
            return block.invoke(connection);
        }
        database.b();
        try {
            Object result = block.invoke(connection);
            database.q();
            return result;
        } finally {
            database.m();
        }
    }
}
