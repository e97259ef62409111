package unnamed;

public final class xs2 {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public xs2(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
