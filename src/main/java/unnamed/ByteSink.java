/*
 * Holds the stream that callers write bytes to; it is set once at construction.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteSink {
    public final OutputStream output;

    public ByteSink(OutputStream output) {
        this.output = output;
    }
}
