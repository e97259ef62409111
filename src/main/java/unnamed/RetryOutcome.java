/*
 * Four retry outcomes, each carrying an int code from 0 to 3.
 */
package unnamed;

public enum RetryOutcome {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    RetryOutcome(int code) {
        this.code = code;
    }
}
