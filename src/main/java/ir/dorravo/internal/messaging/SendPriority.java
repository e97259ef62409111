/*
 * Defines three send priorities that Moshi reads and writes under the lowercase names in their
 * Json annotations; for example, IMMEDIATE becomes "immediate".
 */
package ir.dorravo.internal.messaging;

import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;

public enum SendPriority {
    @Json(name = "whenever")
    WHENEVER,

    @Json(name = "buffer")
    BUFFER,

    @Json(name = "immediate")
    IMMEDIATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
