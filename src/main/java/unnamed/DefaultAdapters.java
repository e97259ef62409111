/*
 * Holds the single shared FallbackAdapter, created when the class loads.
 */
package unnamed;

public final class DefaultAdapters {
    public static final FallbackAdapter FALLBACK = new FallbackAdapter();
}
