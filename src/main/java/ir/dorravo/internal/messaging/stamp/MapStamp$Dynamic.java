package ir.dorravo.internal.messaging.stamp;

import com.squareup.moshi.Moshi;

import ir.dorravo.utils.StampJsonUtils;

import unnamed.d41;

public abstract class MapStamp$Dynamic extends BaseMapStamp {
    @Override
    public final void toJson(Moshi moshi, d41 jsonWriter) {
        // Fresh data is collected on every write; nothing is cached.
        StampJsonUtils.writeMap(moshi, jsonWriter, collectStampData());
    }
}
