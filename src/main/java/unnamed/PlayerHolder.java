/*
 * Plain player flags; release only sets released and never clears it.
 */
package unnamed;

public final class PlayerHolder {
    public boolean playWhenReady;
    public boolean released;
    public boolean prepared;

    public void release() {
        released = true;
    }
}
