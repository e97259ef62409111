/*
 * A stateless singleton reached through INSTANCE.
 */
package unnamed;

public final class RegistryAdapter {
    public static final RegistryAdapter INSTANCE = new RegistryAdapter();
}
