/*
 * Stamp whose value is one JSON object built from the map that subclasses return.
 */
package ir.dorravo.internal.messaging.stamp;

import java.util.Map;

/**
 * A stamp written as one JSON object.
 */
public abstract class BaseMapStamp extends ParcelStamp {
    public abstract Map<String, Object> collectStampData();
}
