/*
 * Gives one shared instance through INSTANCE; the class has no fields or behaviour of its own.
 */
package unnamed;

public final class TimeWindowAdapter {
    public static final TimeWindowAdapter INSTANCE = new TimeWindowAdapter();
}
