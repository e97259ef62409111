/*
 * Keeps the last dispatched message and overwrites any earlier one; the static instance starts as
 * null.
 */
package unnamed;

/** Hands push messages received in the foreground to the app; holds the latest one. */
public final class PushDispatcher {
    public static PushDispatcher instance;

    public PushMessage current;

    public void dispatch(PushMessage message) {
        current = message;
    }
}
