/*
 * An error carrying a code and a message; the message is also passed to Throwable.
 */
package unnamed;

/** A host-API error carrying a code and a message for the reply. */
public final class PairedError extends Throwable {
    public final String code;
    public final String message;

    public PairedError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
