package ir.dorravo.analytics.messaging;

import unnamed.EnumEntriesFactory;
import unnamed.m80;

/**
 * The bridge passes the currency string to valueOf, so it must be exactly "IRR", "USD" or "EUR".
 */
public enum RevenueCurrency {
    IRR,
    USD,
    EUR;

    public static m80 getEntries() {
        return $ENTRIES;
    }

    private static final m80 $ENTRIES = EnumEntriesFactory.enumEntries(values());
}
