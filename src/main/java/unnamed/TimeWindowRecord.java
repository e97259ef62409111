/*
 * Declares an empty final record type with no fields or methods.
 */
package unnamed;

public final class TimeWindowRecord {
}
