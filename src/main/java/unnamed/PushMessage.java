/*
 * Wraps a push message's data bundle and can write that bundle into a parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** A received push message; its data bundle holds the payload and the sender's flags. */
public final class PushMessage {
    public final Bundle data;

    public PushMessage(Bundle data) {
        this.data = data;
    }

    /** The notification payload, present only when the message is flagged as a notification. */
    public Object notification() {
        // Returns the whole bundle, not a separate payload, when the flag key holds "1"; any other
        // value, or no value, gives null.
        return "1".equals(data.getString("gcm.n.e")) ? data : null;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(data);
    }
}
