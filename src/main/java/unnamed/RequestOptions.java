/*
 * Declares no members and carries no state.
 */
package unnamed;

public final class RequestOptions {
}
