package ir.dorravo.internal.messaging;

import unnamed.EnumEntriesFactory;
import unnamed.JsonName;
import unnamed.m80;

public enum SendPriority {
    @JsonName(name = "whenever")
    WHENEVER,

    @JsonName(name = "buffer")
    BUFFER,

    @JsonName(name = "immediate")
    IMMEDIATE;

    private static final m80 $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static m80 getEntries() {
        return $ENTRIES;
    }
}
