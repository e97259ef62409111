/*
 * A checked exception that carries only a message.
 */
package unnamed;

public final class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
