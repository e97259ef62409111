/*
 * Static throwers that always throw and never return normally, so callers can put them where a
 * check fails.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ErrorHandler {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    // A required value was null.
    public static void fail() {
        throw new NullPointerException();
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
