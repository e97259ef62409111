package unnamed;

public final class hg3 {
    // The stored int of a state; WorkState.values() maps it back.
    public static int M(WorkState state) {
        return state.ordinal();
    }
}
