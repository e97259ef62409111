/*
 * Builds one AdapterConfig when the class loads. It maps seven record classes, this class
 * included, to their adapter singletons, and passes an empty second map, the FALLBACK adapter and
 * the value 5.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final AdapterConfig adapterMap;

    static {
        HashMap adapters = new HashMap();
        HashMap emptyAdapters = new HashMap();
        FallbackAdapter defaultFactory = DefaultAdapters.FALLBACK;
        // Each registered object adapter replaces any value adapter for the same type.
        adapters.put(TypeAdapterRegistry.class, RegistryAdapter.INSTANCE);
        // Nothing is ever put into emptyAdapters, so each removal finds nothing and the map
        // reaches AdapterConfig empty.
        emptyAdapters.remove(TypeAdapterRegistry.class);
        adapters.put(ClientMetricsRecord.class, ClientMetricsAdapter.INSTANCE);
        emptyAdapters.remove(ClientMetricsRecord.class);
        adapters.put(TimeWindowRecord.class, TimeWindowAdapter.INSTANCE);
        emptyAdapters.remove(TimeWindowRecord.class);
        adapters.put(LogSourceRecord.class, LogSourceAdapter.INSTANCE);
        emptyAdapters.remove(LogSourceRecord.class);
        adapters.put(DroppedEventRecord.class, DroppedEventAdapter.INSTANCE);
        emptyAdapters.remove(DroppedEventRecord.class);
        adapters.put(GlobalMetricsRecord.class, GlobalMetricsAdapter.INSTANCE);
        emptyAdapters.remove(GlobalMetricsRecord.class);
        adapters.put(StorageMetricsRecord.class, StorageMetricsAdapter.INSTANCE);
        emptyAdapters.remove(StorageMetricsRecord.class);
        // Both maps are copied into new HashMaps, so the config holds its own instances rather
        // than the locals built here.
        adapterMap = new AdapterConfig(new HashMap(adapters), new HashMap(emptyAdapters), defaultFactory, 5);
    }
}
