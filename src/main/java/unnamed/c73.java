package unnamed;

public final class c73 {
    // Rows changed by the last statement on this connection.
    public static int m(sd2 connection) {
        return (int) android.database.DatabaseUtils.longForQuery(connection.db, "SELECT changes()", null);
    }
}
