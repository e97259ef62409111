package unnamed;

/**
 * Base class that keeps the HolderConfig its subclass was built with.
 */
public abstract class HolderBase {
    public final HolderConfig config;

    public HolderBase(HolderConfig config) {
        this.config = config;
    }
}
