package unnamed;

/**
 * Inserts one entity through its SQL, binding the entity's fields in column order.
 */
public abstract class InsertAdapter<T> {
    private final String sql;

    public InsertAdapter(String sql) {
        this.sql = sql;
    }

    protected abstract void bind(yd2 statement, T entity);

    public final void s(sd2 connection, T entity) {
        yd2 statement = connection.p0(sql);
        try {
            bind(statement, entity);
            statement.k0();
        } finally {
            statement.close();
        }
    }
}
