/*
 * Function0 wrapper for a map stamp; every invoke calls collectStampData again, so any caching
 * comes from the caller.
 */
package ir.dorravo.internal.messaging.stamp;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Collects a map stamp's data when its lazy value is first read.
 */
public final class MapParcelDataProvider implements Function0<Map<String, Object>> {
    private final BaseMapStamp stamp;

    public MapParcelDataProvider(BaseMapStamp stamp) {
        this.stamp = stamp;
    }

    @Override
    public Map<String, Object> invoke() {
        return stamp.collectStampData();
    }
}
