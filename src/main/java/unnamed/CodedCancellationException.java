/*
 * A CancellationException that carries an int code set by its thrower.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CodedCancellationException extends CancellationException {
    public final int code;

    public CodedCancellationException(int code) {
        this.code = code;
    }
}
