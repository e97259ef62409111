/*
 * Keeps one SourceEventListener reference, set once at construction.
 */
package unnamed;

public final class SourceEventOwner {
    public final SourceEventListener listener;

    public SourceEventOwner(SourceEventListener listener) {
        this.listener = listener;
    }
}
