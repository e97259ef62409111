/*
 * Moshi factory that passes every lookup to LinkedHashMapJsonAdapter.create. When that returns
 * null, Moshi falls through to its other factories for the type.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import ir.dorravo.internal.LinkedHashMapJsonAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Gives LinkedHashMapJsonAdapter for LinkedHashMap types and null for the rest.
 */
public final class LinkedHashMapAdapterFactory implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return LinkedHashMapJsonAdapter.create(type, annotations, moshi);
    }
}
