package unnamed;

public final class p42 {
    public final String key;
    public final long longValue;

    public p42(String key, long longValue) {
        this.key = key;
        this.longValue = longValue;
    }
}
