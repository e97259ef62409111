/*
 * Empty adapter type; DefaultAdapters holds the shared instance.
 */
package unnamed;

public final class FallbackAdapter {
}
