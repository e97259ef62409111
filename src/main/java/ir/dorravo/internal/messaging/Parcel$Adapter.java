/*
 * Writes a Parcel as one JSON object whose fields the parcel writes itself, with the Moshi
 * instance passed along for nested values. Reading a parcel always throws JsonDataException.
 */
package ir.dorravo.internal.messaging;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

// Writes parcels as JSON objects; parsing them back is not supported.
public class Parcel$Adapter extends JsonAdapter<Parcel> {
    public final Moshi moshi;

    public Parcel$Adapter(Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public final Parcel fromJson(JsonReader jsonReaderSource) {
        throw new JsonDataException("Parcel Json parsing is not supported");
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Parcel parcel) throws IOException {
        jsonWriter.beginObject();
        // A null parcel is written as an empty object {} rather than as JSON null.
        if (parcel != null) {
            parcel.toJson(this.moshi, jsonWriter);
        }
        jsonWriter.endObject();
    }
}
