/*
 * Holds the callback the entry was registered with; the field is final, so it is never replaced.
 */
package unnamed;

public final class ControllerEntry {
    public final Object callback;

    public ControllerEntry(Object callback) {
        this.callback = callback;
    }
}
