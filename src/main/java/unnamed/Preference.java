/*
 * An immutable key with a long value, written as one Preference row.
 */
package unnamed;

public final class Preference {
    public final String key;
    public final long longValue;

    public Preference(String key, long longValue) {
        this.key = key;
        this.longValue = longValue;
    }
}
