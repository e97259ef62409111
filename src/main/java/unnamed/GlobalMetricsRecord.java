/*
 * Empty record type with no fields or behaviour.
 */
package unnamed;

public final class GlobalMetricsRecord {
}
