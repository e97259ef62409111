/*
 * Like DetailedError without details; it is also a Throwable rather than an Exception, with the
 * message kept as its own field.
 */
package unnamed;

/** A host-API error carrying a code and a message for the reply. */
public final class ErrorWithDetails extends Throwable {
    public final String code;
    public final String message;

    public ErrorWithDetails(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
