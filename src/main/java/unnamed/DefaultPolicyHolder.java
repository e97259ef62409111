/*
 * Exposes a shared DEFAULT instance, built once at class load from a fresh HolderConfig and handed
 * to the HolderBase constructor.
 */
package unnamed;

public final class DefaultPolicyHolder extends HolderBase {
    public static final DefaultPolicyHolder DEFAULT;

    static {
        HolderConfig config = new HolderConfig();
        DEFAULT = new DefaultPolicyHolder(config);
    }

    public DefaultPolicyHolder(HolderConfig config) {
        super(config);
    }
}
