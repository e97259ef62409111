/*
 * Lists the gender values; the @Json names map each constant to a capitalised JSON string such as
 * "Male".
 */
package ir.dorravo.analytics.messaging;

import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;

public enum UserGender {
    @Json(name = "Male")
    MALE,
    @Json(name = "Female")
    FEMALE,
    @Json(name = "Other")
    OTHER;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
