package ir.dorravo.analytics.messaging;

import unnamed.EnumEntriesFactory;
import unnamed.JsonName;
import unnamed.m80;

/**
 * The JSON names differ from the constant names. The bridge's valueOf calls need the constant
 * names, such as "PUSH" rather than "Push".
 */
public enum MessageChannel {
    @JsonName(name = "SMS")
    SMS,
    @JsonName(name = "Push")
    PUSH,
    @JsonName(name = "Email")
    EMAIL;

    public static m80 getEntries() {
        return $ENTRIES;
    }

    private static final m80 $ENTRIES = EnumEntriesFactory.enumEntries(values());
}
