/*
 * Carries no data, so instances differ only by identity.
 */
package unnamed;

public final class LoadEventData {
}
