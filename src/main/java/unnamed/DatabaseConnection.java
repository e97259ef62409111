/*
 * Wraps an SQLiteDatabase for DAO code; prepare compiles SQL into a DatabaseStatement, which the
 * caller must close.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database connection as the DAO callbacks receive it.
 */
public final class DatabaseConnection {
    public final SQLiteDatabase db;

    public DatabaseConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public DatabaseStatement prepare(String sql) {
        return new DatabaseStatement(db.compileStatement(sql));
    }
}
