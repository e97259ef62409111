package unnamed;

/** The share handler; it keeps the state of the share in progress. */
public final class el1 {
    public final zi2 b;

    public el1(zi2 b) {
        this.b = b;
    }
}
