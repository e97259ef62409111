/*
 * Function0 wrapper, so a list stamp's collectStampData can back a lazy value; each invoke
 * collects afresh, and any caching is left to the caller.
 */
package ir.dorravo.internal.messaging.stamp;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Collects a list stamp's data when its lazy value is first read.
 */
public final class ListParcelDataProvider implements Function0<List<Map<String, Object>>> {
    private final Stamp stamp;

    public ListParcelDataProvider(Stamp stamp) {
        this.stamp = stamp;
    }

    @Override
    public List<Map<String, Object>> invoke() {
        return stamp.collectStampData();
    }
}
