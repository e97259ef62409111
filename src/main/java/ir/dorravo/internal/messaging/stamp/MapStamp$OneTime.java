/*
 * Base for map stamps whose data is gathered once through a lazy delegate. getStampData and toJson
 * both use the first map it produces.
 */
package ir.dorravo.internal.messaging.stamp;

import com.squareup.moshi.Moshi;

import ir.dorravo.utils.StampJsonUtils;

import java.util.Map;

import kotlin.Lazy;

import kotlin.LazyKt;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class MapStamp$OneTime extends BaseMapStamp {
    // The stamp data is collected once, on first use.
    private final Lazy parcelData$delegate;

    public MapStamp$OneTime() {
        this.parcelData$delegate = LazyKt.lazy(new MapParcelDataProvider(this));
    }

    private final Map<String, Object> getParcelData() {
        return (Map) this.parcelData$delegate.getValue();
    }

    public final Map<String, Object> getStampData() {
        // Exposes the cached map, so callers see the same data that toJson writes without starting
        // a second collection.
        return getParcelData();
    }

    @Override
    public final void toJson(Moshi moshi, JsonWriter jsonWriter) throws IOException {
        StampJsonUtils.writeMap(moshi, jsonWriter, getParcelData());
    }
}
