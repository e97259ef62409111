package unnamed;

/**
 * The preference DAO.
 */
public final class q42 {
    public final InsertAdapter<p42> b = new InsertAdapter<p42>("INSERT OR REPLACE INTO Preference(key,long_value) VALUES(?,?)") {
        @Override
        protected void bind(yd2 statement, p42 entity) {
            statement.D(1, entity.key);
            statement.c(2, entity.longValue);
        }
    };
}
