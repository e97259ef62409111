/*
 * Extends Throwable rather than Exception, so catch (Exception) does not catch it; the message is
 * kept both as a field and as the Throwable message.
 */
package unnamed;

/** A host-API error carrying a code, a message and details for the reply. */
public final class DetailedError extends Throwable {
    public final String code;
    public final String message;
    public final Object details;

    public DetailedError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
