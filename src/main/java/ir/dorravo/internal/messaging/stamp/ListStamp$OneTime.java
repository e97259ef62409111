package ir.dorravo.internal.messaging.stamp;

import com.squareup.moshi.Moshi;

import ir.dorravo.utils.StampJsonUtils;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import unnamed.LazyImpl;
import unnamed.d41;

/**
 * The list is collected once, on first use, and reused for every later write. Changes made after
 * that are never written.
 */
public abstract class ListStamp$OneTime extends Stamp {
    // The stamp data is collected once, on first use.
    private final Lazy parcelData$delegate;

    public ListStamp$OneTime() {
        this.parcelData$delegate = new LazyImpl(new ListParcelDataProvider(this));
    }

    private final List<Map<String, Object>> getParcelData() {
        return (List) this.parcelData$delegate.getValue();
    }

    @Override
    public final void toJson(Moshi moshi, d41 jsonWriter) {
        // The first write may trigger the one-time collection.
        Iterable<Map<String, Object>> iterable = getParcelData();
        jsonWriter.i();
        for (Map<String, Object> map : iterable) {
            StampJsonUtils.writeMap(moshi, jsonWriter, map);
        }
        jsonWriter.s0();
    }
}
