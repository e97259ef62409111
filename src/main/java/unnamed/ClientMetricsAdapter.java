/*
 * Stateless singleton reached through INSTANCE, which is created when the class loads.
 */
package unnamed;

public final class ClientMetricsAdapter {
    public static final ClientMetricsAdapter INSTANCE = new ClientMetricsAdapter();
}
