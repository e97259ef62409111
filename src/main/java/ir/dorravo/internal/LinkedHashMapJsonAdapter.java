package ir.dorravo.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.JavaTypes;
import unnamed.JsonFactory;
import unnamed.JsonReaderSource;
import unnamed.LinkedHashMapAdapterFactory;
import unnamed.NoAnnotations;
import unnamed.ObjectEquality;
import unnamed.d41;

/**
 * Moshi parses into a plain Map<String, Object>, and this adapter copies the result into a
 * LinkedHashMap.
 */
public final class LinkedHashMapJsonAdapter extends JsonAdapter<LinkedHashMap<String, Object>> {
    public static final Companion Companion = new Companion();
    private static JsonFactory FACTORY = new LinkedHashMapAdapterFactory();
    private final JsonAdapter<Map<String, Object>> delegate;

    public LinkedHashMapJsonAdapter(Moshi moshi) {
        Type type = JavaTypes.newParameterizedType(Map.class, String.class, Object.class);
        // The delegate is resolved once, from the Moshi passed in.
        this.delegate = moshi.adapter(type, NoAnnotations.INSTANCE, null);
    }

    // Returns an adapter for LinkedHashMap types, or null for any other type.
    public static final JsonAdapter create(Type type, Set set, Moshi moshi) {
        if (ObjectEquality.areEqual(JavaTypes.getRawType(type), LinkedHashMap.class)) {
            return new LinkedHashMapJsonAdapter(Objects.requireNonNull(moshi));
        }
        return null;
    }

    @Override
    public final LinkedHashMap<String, Object> fromJson(JsonReaderSource jsonReaderSource) {
        Map mapFromJson;
        mapFromJson = this.delegate.fromJson(jsonReaderSource);
        // JSON null gives null rather than an empty map. Copying makes the result a LinkedHashMap
        // whatever map type the delegate built.
        return mapFromJson != null ? new LinkedHashMap(mapFromJson) : null;
    }

    @Override
    public final void toJson(d41 jsonWriter, LinkedHashMap<String, Object> map) {
        // A LinkedHashMap is already a Map, so writing needs no conversion.
        this.delegate.toJson(jsonWriter, map);
    }

    public static final JsonFactory getFactory() {
        return FACTORY;
    }
}
