/*
 * Lists the supported revenue currencies; having no @Json names, each constant is written in JSON
 * by its own name.
 */
package ir.dorravo.analytics.messaging;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RevenueCurrency {
    IRR,
    USD,
    EUR;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
