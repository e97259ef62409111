/*
 * Wraps varargs in a fixed-size list backed by the same array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    public static List<Object> of(Object... elements) {
        return Arrays.asList(elements);
    }
}
