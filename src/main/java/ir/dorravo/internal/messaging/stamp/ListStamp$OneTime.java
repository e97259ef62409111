/*
 * Base for stamps that write a JSON array from data gathered only once. The lazy delegate keeps
 * the first list it produces, and every later toJson writes that same list.
 */
package ir.dorravo.internal.messaging.stamp;

import com.squareup.moshi.Moshi;

import ir.dorravo.utils.StampJsonUtils;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import kotlin.LazyKt;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class ListStamp$OneTime extends Stamp {
    // The stamp data is collected once, on first use.
    private final Lazy parcelData$delegate;

    public ListStamp$OneTime() {
        // The provider is given this stamp and runs when the value is first read, not during
        // construction.
        this.parcelData$delegate = LazyKt.lazy(new ListParcelDataProvider(this));
    }

    private final List<Map<String, Object>> getParcelData() {
        // Kotlin's default lazy is synchronized, so concurrent first calls still collect the data
        // only once.
        return (List) this.parcelData$delegate.getValue();
    }

    @Override
    public final void toJson(Moshi moshi, JsonWriter jsonWriter) throws IOException {
        Iterable<Map<String, Object>> iterable = getParcelData();
        jsonWriter.beginArray();
        for (Map<String, Object> map : iterable) {
            StampJsonUtils.writeMap(moshi, jsonWriter, map);
        }
        jsonWriter.endArray();
    }
}
