package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database connection as the DAO callbacks receive it.
 */
public final class sd2 {
    public final SQLiteDatabase db;

    public sd2(SQLiteDatabase db) {
        this.db = db;
    }

    public yd2 p0(String sql) {
        return new yd2(db.compileStatement(sql));
    }
}
