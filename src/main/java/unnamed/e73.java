package unnamed;

public final class e73 {
    public final String name;
    public final String workSpecId;

    public e73(String name, String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
