package unnamed;

/**
 * Empty configuration type with no fields.
 */
public final class HolderConfig {
}
