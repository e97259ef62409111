package unnamed;

public final class a40 {
    public final String workSpecId;
    public final String prerequisiteId;

    public a40(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
