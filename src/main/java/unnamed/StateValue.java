/*
 * Declares an empty final type whose instances carry no state.
 */
package unnamed;

public final class StateValue {
}
