/*
 * Reads and writes JSON objects as LinkedHashMap values. The work is handed to Moshi's adapter for
 * Map<String, Object>, and the parsed result is copied into a new LinkedHashMap. The static create
 * method returns this adapter only when the requested raw type is LinkedHashMap.
 */
package ir.dorravo.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.squareup.moshi.Types;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.LinkedHashMapAdapterFactory;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class LinkedHashMapJsonAdapter extends JsonAdapter<LinkedHashMap<String, Object>> {
    public static final Companion Companion = new Companion();
    private static JsonAdapter.Factory FACTORY = new LinkedHashMapAdapterFactory();
    private final JsonAdapter<Map<String, Object>> delegate;

    public LinkedHashMapJsonAdapter(Moshi moshi) {
        // Requests Map rather than LinkedHashMap, so create below returns null for this type and
        // Moshi does not give back this same adapter as its own delegate.
        Type type = Types.newParameterizedType(Map.class, String.class, Object.class);
        this.delegate = moshi.adapter(type, Util.NO_ANNOTATIONS, null);
    }

    // Returns an adapter for LinkedHashMap types, or null for any other type.
    public static final JsonAdapter create(Type type, Set set, Moshi moshi) {
        // Only the raw type is compared, so LinkedHashMap<String, Integer> also gets this adapter,
        // and the annotations in set are ignored.
        if (Intrinsics.areEqual(Types.getRawType(type), LinkedHashMap.class)) {
            return new LinkedHashMapJsonAdapter(Objects.requireNonNull(moshi));
        }
        return null;
    }

    @Override
    public final LinkedHashMap<String, Object> fromJson(JsonReader jsonReaderSource) throws IOException {
        Map mapFromJson;
        mapFromJson = this.delegate.fromJson(jsonReaderSource);
        // A JSON null gives null; otherwise the parsed map is copied into a LinkedHashMap in its
        // iteration order.
        return mapFromJson != null ? new LinkedHashMap(mapFromJson) : null;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, LinkedHashMap<String, Object> map) throws IOException {
        // No conversion is needed, because a LinkedHashMap is already a Map.
        this.delegate.toJson(jsonWriter, map);
    }

    public static final JsonAdapter.Factory getFactory() {
        return FACTORY;
    }
}
