/*
 * Stamp whose value is a JSON array with one object per returned map.
 */
package ir.dorravo.internal.messaging.stamp;

import java.util.List;
import java.util.Map;

/**
 * A stamp written as a JSON array of objects.
 */
public abstract class Stamp extends ParcelStamp {
    public abstract List<Map<String, Object>> collectStampData();
}
