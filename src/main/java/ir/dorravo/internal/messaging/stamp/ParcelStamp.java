/*
 * StampedParcel writes getName() as the key, then calls toJson, which must write exactly one JSON
 * value.
 */
package ir.dorravo.internal.messaging.stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Data added to every parcel under the stamp's name.
 */
public abstract class ParcelStamp {
    public abstract String getName();

    public abstract void toJson(Moshi moshi, JsonWriter jsonWriter) throws IOException;
}
