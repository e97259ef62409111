package ir.dorravo.internal.messaging;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.JsonReaderSource;
import unnamed.ParcelJsonException;
import unnamed.d41;

// Writes parcels as JSON objects; parsing them back is not supported.
public class Parcel$Adapter extends JsonAdapter<Parcel> {
    public final Moshi moshi;

    public Parcel$Adapter(Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public final Parcel fromJson(JsonReaderSource jsonReaderSource) {
        // Any read throws, so register this adapter only where parcels are written.
        throw new ParcelJsonException("Parcel Json parsing is not supported");
    }

    @Override
    public final void toJson(d41 jsonWriter, Parcel parcel) {
        // A null parcel still gets both wrapping writer calls, with nothing between them.
        jsonWriter.y();
        if (parcel != null) {
            parcel.toJson(this.moshi, jsonWriter);
        }
        jsonWriter.t0();
    }
}
