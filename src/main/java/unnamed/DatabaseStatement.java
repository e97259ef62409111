/*
 * Thin pass-through over SQLiteStatement; callers bind values, execute, then close.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement; indexes start at 1.
 */
public final class DatabaseStatement {
    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Takes the value before the index, which is the reverse of the other binders.
     */
    public void bindBlob(byte[] value, int index) {
        statement.bindBlob(index, value);
    }

    public void bindText(int index, String value) {
        // A null string binds SQL NULL, because SQLiteStatement.bindString rejects null.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void execute() {
        statement.execute();
    }

    public void close() {
        statement.close();
    }
}
