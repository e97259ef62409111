package ir.dorravo.internal.messaging.stamp;

import com.squareup.moshi.Moshi;

import ir.dorravo.utils.StampJsonUtils;

import java.util.Map;

import kotlin.Lazy;

import unnamed.LazyImpl;
import unnamed.d41;

public abstract class MapStamp$OneTime extends BaseMapStamp {
    // The stamp data is collected once, on first use.
    private final Lazy parcelData$delegate;

    public MapStamp$OneTime() {
        this.parcelData$delegate = new LazyImpl(new MapParcelDataProvider(this));
    }

    private final Map<String, Object> getParcelData() {
        return (Map) this.parcelData$delegate.getValue();
    }

    /**
     * This returns the cached map, so calling it also triggers the one-time collection. Later
     * writes reuse that same map.
     */
    public final Map<String, Object> getStampData() {
        return getParcelData();
    }

    @Override
    public final void toJson(Moshi moshi, d41 jsonWriter) {
        StampJsonUtils.writeMap(moshi, jsonWriter, getParcelData());
    }
}
