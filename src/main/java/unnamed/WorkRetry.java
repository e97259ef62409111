/*
 * A final WorkResult subclass that adds no fields or methods.
 */
package unnamed;

public final class WorkRetry extends WorkResult {
}
