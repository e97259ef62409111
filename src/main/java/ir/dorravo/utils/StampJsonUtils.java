/*
 * Writes a stamp's map through Moshi's adapter for Map<String, Object>, so each value is written
 * by its own adapter.
 */
package ir.dorravo.utils;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;

public final class StampJsonUtils {
    private StampJsonUtils() {
    }

    // Writes the map as one JSON object.
    public static void writeMap(Moshi moshi, JsonWriter jsonWriter, Map<String, Object> map) throws IOException {
        // Moshi caches adapters by type, so this lookup on every call is cheap.
        moshi.<Map<String, Object>>adapter(Types.newParameterizedType(Map.class, String.class, Object.class)).toJson(jsonWriter, map);
    }
}
