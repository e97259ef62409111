/*
 * Holds parcel stamps keyed by name and attaches all of them to parcels. Registering a name again
 * replaces the earlier stamp but keeps its original position, because LinkedHashMap keeps the
 * insertion order for existing keys. stampParcel passes the stamps on in that order.
 */
package ir.dorravo.internal.messaging.stamp;

import ir.dorravo.internal.log.Mlog;
import ir.dorravo.internal.messaging.Parcel;
import ir.dorravo.internal.messaging.StampedParcel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class StampRegistry {
    public final LinkedHashMap stamps = new LinkedHashMap();

    public final ParcelStamp registerStamp(ParcelStamp parcelStamp) {
        // Returns the stamp that was previously registered under this name, or null if the name is
        // new.
        return (ParcelStamp) this.stamps.put(parcelStamp.getName(), parcelStamp);
    }

    public final void registerStamps(List<? extends ParcelStamp> list) {
        Map map = this.stamps;
        // Sizes the temporary map from the list length, using 10 if the list size is unknown, with
        // a minimum of 16. If two stamps in one list share a name, the later one wins.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : list) {
            linkedHashMap.put(((ParcelStamp) obj).getName(), obj);
        }
        map.putAll(linkedHashMap);
    }

    public final StampedParcel stampParcel$core_release(Parcel parcel) {
        // A parcel that is already stamped is returned unchanged, so stamping it again does not
        // wrap it a second time.
        if (parcel instanceof StampedParcel) {
            return (StampedParcel) parcel;
        }
        Pair[] logParamArr = new Pair[1];
        Set set = this.stamps.keySet();
        logParamArr[0] = new Pair("Available Stamps", set);
        Mlog.INSTANCE.debug("Messaging", "Creating parcel stamps", logParamArr);
        Collection collectionValues = this.stamps.values();
        // The stamps are copied into a snapshot list, so stamps registered afterwards do not reach
        // this parcel.
        return new StampedParcel(parcel, CollectionsKt.toList(collectionValues));
    }
}
