/*
 * Runs SQLite's changes() query on the wrapped database and narrows the long count it returns to
 * int.
 */
package unnamed;

public final class ConnectionUtils {
    // Rows changed by the last statement on this connection.
    public static int getTotalChangedRows(DatabaseConnection connection) {
        return (int) android.database.DatabaseUtils.longForQuery(connection.db, "SELECT changes()", null);
    }
}
