package unnamed;

public final class u73 {
    public final String tag;
    public final String workSpecId;

    public u73(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
