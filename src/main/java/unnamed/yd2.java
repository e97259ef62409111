package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement; indexes start at 1.
 */
public final class yd2 {
    private final SQLiteStatement statement;

    public yd2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void e(byte[] value, int index) {
        statement.bindBlob(index, value);
    }

    public void D(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void c(int index, long value) {
        statement.bindLong(index, value);
    }

    public void k0() {
        statement.execute();
    }

    public void close() {
        statement.close();
    }
}
