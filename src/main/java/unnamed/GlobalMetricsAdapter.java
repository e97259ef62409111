/*
 * Stateless singleton reached through INSTANCE, which is created when the class loads.
 */
package unnamed;

public final class GlobalMetricsAdapter {
    public static final GlobalMetricsAdapter INSTANCE = new GlobalMetricsAdapter();
}
