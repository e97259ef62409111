/*
 * Static helper that fetches a Moshi adapter and fails with the caller's message instead of
 * returning null.
 */
package ir.dorravo.analytics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Objects;

public final class JsonAdapters {
    private JsonAdapters() {
    }

    // Looks up the adapter for one property; the field name only labels Moshi's error messages.
    public static <T> JsonAdapter<T> adapter(Moshi moshi, Type type, String fieldName, String message) {
        // The empty annotation set asks for the unqualified adapter of the type.
        return Objects.requireNonNull(moshi.<T>adapter(type, Collections.emptySet(), fieldName), message);
    }
}
