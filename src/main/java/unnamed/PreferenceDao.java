/*
 * Binds a Preference into an insert that replaces any row it conflicts with.
 */
package unnamed;

/**
 * The preference DAO.
 */
public final class PreferenceDao {
    public final InsertAdapter<Preference> insertAdapter = new InsertAdapter<Preference>("INSERT OR REPLACE INTO Preference(key,long_value) VALUES(?,?)") {
        @Override
        protected void bind(DatabaseStatement statement, Preference entity) {
            // Bind indexes start at 1 and follow the placeholders in order.
            statement.bindText(1, entity.key);
            statement.bindLong(2, entity.longValue);
        }
    };
}
