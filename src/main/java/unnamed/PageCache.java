/*
 * Holds a mutable hash map shared by everyone who holds the cache.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PageCache {
    public final Map<Object, Object> entries = new HashMap<>();
}
