package ir.dorravo.internal;

import java.util.Locale;

import unnamed.EnumEntriesFactory;
import unnamed.m80;

public enum Environment {
    DEVELOPMENT,
    ALPHA,
    BETA,
    STABLE;

    private static final m80 $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static m80 getEntries() {
        return $ENTRIES;
    }

    @Override
    public String toString() {
        // STABLE prints as "stable"; lowercasing follows the default locale.
        String name = name();
        Locale locale = Locale.getDefault();
        String str = name.toLowerCase(locale);
        return str;
    }
}
