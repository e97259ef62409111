package unnamed;

public final class PlayerHolder {
    public boolean playWhenReady;
    public boolean released;

    public void release() {
        released = true;
    }
}
