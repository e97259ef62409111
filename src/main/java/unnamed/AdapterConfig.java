/*
 * Immutable holder of two adapter maps, a fallback adapter and an id, all public final fields set
 * once by the constructor.
 */
package unnamed;

import java.util.Map;

public final class AdapterConfig {
    public final Map objectAdapters;
    public final Map valueAdapters;
    public final FallbackAdapter fallback;
    public final int id;

    public AdapterConfig(Map objectAdapters, Map valueAdapters, FallbackAdapter fallback, int id) {
        this.objectAdapters = objectAdapters;
        this.valueAdapters = valueAdapters;
        this.fallback = fallback;
        this.id = id;
    }
}
