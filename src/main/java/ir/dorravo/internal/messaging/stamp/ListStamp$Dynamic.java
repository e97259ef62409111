/*
 * Base for stamps that write their data as a JSON array. collectStampData is called again on every
 * toJson, so each write reflects the data at that moment.
 */
package ir.dorravo.internal.messaging.stamp;

import com.squareup.moshi.Moshi;

import ir.dorravo.utils.StampJsonUtils;

import java.util.Map;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class ListStamp$Dynamic extends Stamp {
    @Override
    public final void toJson(Moshi moshi, JsonWriter jsonWriter) throws IOException {
        Iterable<Map<String, Object>> stampData = collectStampData();
        jsonWriter.beginArray();
        // Each map becomes one element of the array.
        for (Map<String, Object> map : stampData) {
            StampJsonUtils.writeMap(moshi, jsonWriter, map);
        }
        jsonWriter.endArray();
    }
}
