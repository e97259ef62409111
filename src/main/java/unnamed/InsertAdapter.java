/*
 * Template for single-row inserts: subclasses bind the fields, and insert compiles the SQL again
 * on every call, executes it and closes the statement.
 */
package unnamed;

/**
 * Inserts one entity through its SQL, binding the entity's fields in column order.
 */
public abstract class InsertAdapter<T> {
    private final String sql;

    public InsertAdapter(String sql) {
        this.sql = sql;
    }

    protected abstract void bind(DatabaseStatement statement, T entity);

    public final void insert(DatabaseConnection connection, T entity) {
        DatabaseStatement statement = connection.prepare(sql);
        // finally closes the statement even when binding or executing throws, and the exception
        // still reaches the caller.
        try {
            bind(statement, entity);
            statement.execute();
        } finally {
            statement.close();
        }
    }
}
