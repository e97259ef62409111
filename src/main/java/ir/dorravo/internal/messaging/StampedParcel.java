/*
 * Wraps a parcel with a list of stamps by reusing its id and message list and extending toJson.
 */
package ir.dorravo.internal.messaging;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.internal.messaging.stamp.ParcelStamp;

import java.io.IOException;
import java.util.List;

/**
 * A parcel with the registered stamps, each written under its own name after the messages.
 */
public final class StampedParcel extends Parcel {
    private final List<ParcelStamp> stamps;

    public StampedParcel(Parcel parcel, List<ParcelStamp> stamps) {
        super(parcel.getId(), parcel.getMessages());
        this.stamps = stamps;
    }

    @Override
    public void toJson(Moshi moshi, JsonWriter jsonWriter) throws IOException {
        // Base fields come first, so stamps app and user give id, messages, app, user in that
        // order.
        super.toJson(moshi, jsonWriter);
        for (ParcelStamp stamp : stamps) {
            jsonWriter.name(stamp.getName());
            // Each stamp must write exactly one JSON value after its name.
            stamp.toJson(moshi, jsonWriter);
        }
    }
}
