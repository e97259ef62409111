package ir.dorravo.analytics.messaging;

import unnamed.EnumEntriesFactory;
import unnamed.JsonName;
import unnamed.m80;

/**
 * The JSON names differ from the constant names. setUserGender needs "MALE", "FEMALE" or "OTHER",
 * not "Male".
 */
public enum UserGender {
    @JsonName(name = "Male")
    MALE,
    @JsonName(name = "Female")
    FEMALE,
    @JsonName(name = "Other")
    OTHER;

    public static m80 getEntries() {
        return $ENTRIES;
    }

    private static final m80 $ENTRIES = EnumEntriesFactory.enumEntries(values());
}
