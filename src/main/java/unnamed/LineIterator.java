/*
 * Walks the lines of a BufferedReader, reading one line ahead. hasNext reads and caches a line
 * only when none is cached and the end has not been seen. next hands out the cached line and
 * clears it, so each line is returned once. Once readLine returns null, exhausted blocks any
 * further reads.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public final SourceHolder reader;
    public boolean exhausted;
    public String nextLine;

    public LineIterator(SourceHolder reader) {
        this.reader = reader;
    }

    @Override
    public final boolean hasNext() {
        try {
            if (this.nextLine == null && !this.exhausted) {
                this.nextLine = ((BufferedReader) this.reader.source).readLine();
                if (this.nextLine == null) {
                    this.exhausted = true;
                }
            }
            return this.nextLine != null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            String line = this.nextLine;
            this.nextLine = null;
            line.getClass();
            return line;
        } else {
            ErrorHandler.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Throws any Throwable unchanged, including checked ones such as an IOException from readLine,
     * without wrapping or declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
