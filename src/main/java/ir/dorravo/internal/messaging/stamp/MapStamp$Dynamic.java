/*
 * Base for map stamps that call collectStampData on every toJson and hand the result to
 * StampJsonUtils.writeMap.
 */
package ir.dorravo.internal.messaging.stamp;

import com.squareup.moshi.Moshi;

import ir.dorravo.utils.StampJsonUtils;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class MapStamp$Dynamic extends BaseMapStamp {
    @Override
    public final void toJson(Moshi moshi, JsonWriter jsonWriter) throws IOException {
        StampJsonUtils.writeMap(moshi, jsonWriter, collectStampData());
    }
}
