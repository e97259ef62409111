/*
 * A stateless singleton reached through INSTANCE.
 */
package unnamed;

public final class LogSourceAdapter {
    public static final LogSourceAdapter INSTANCE = new LogSourceAdapter();
}
