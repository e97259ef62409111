/*
 * Marks a failed worker run as a WorkResult subtype with no data of its own.
 */
package unnamed;

public final class WorkFailure extends WorkResult {
}
