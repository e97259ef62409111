/*
 * Stores states by enum position, so reordering WorkState changes the stored values.
 */
package unnamed;

public final class WorkTypeConverters {
    // The stored int of a state; WorkState.values() maps it back.
    public static int stateToInt(WorkState state) {
        return state.ordinal();
    }
}
