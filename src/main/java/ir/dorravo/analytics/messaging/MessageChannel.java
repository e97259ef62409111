/*
 * Lists the messaging channels; the @Json names give the mixed-case strings used in JSON instead
 * of the constant names.
 */
package ir.dorravo.analytics.messaging;

import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;

public enum MessageChannel {
    @Json(name = "SMS")
    SMS,
    @Json(name = "Push")
    PUSH,
    @Json(name = "Email")
    EMAIL;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
