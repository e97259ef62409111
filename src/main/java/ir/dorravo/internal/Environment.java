/*
 * Lists the release environments and prints each one as its lowercase name, using the device's
 * default locale.
 */
package ir.dorravo.internal;

import java.util.Locale;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Environment {
    DEVELOPMENT,
    ALPHA,
    BETA,
    STABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public String toString() {
        String name = name();
        Locale locale = Locale.getDefault();
        // For example, BETA.toString() gives "beta".
        return name.toLowerCase(locale);
    }
}
