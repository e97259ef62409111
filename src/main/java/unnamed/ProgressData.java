/*
 * Holds an ordered copy of key-value data and can rebuild it from serialized bytes. fromBytes
 * reads a count followed by that many key and object pairs, and each instance copies its map, so
 * later changes to the source map do not reach it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The key-value data a work takes as input, reports as progress and leaves as output.
 */
public final class ProgressData {
    public static final ProgressData EMPTY = new ProgressData(Collections.emptyMap());

    public final Map values;

    public ProgressData(Map values) {
        // LinkedHashMap keeps the source map's iteration order.
        this.values = new LinkedHashMap(values);
    }

    public String getString(String key) {
        Object value = values.get(key);
        // A missing key and a non-string value both give null.
        return value instanceof String ? (String) value : null;
    }

    // Reads the bytes EnumEntriesFactory.validate writes.
    public static ProgressData fromBytes(byte[] bytes) {
        LinkedHashMap map = new LinkedHashMap();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                // A duplicate key keeps the last value but the position of its first occurrence.
                map.put(in.readUTF(), in.readObject());
            }
        } catch (IOException | ClassNotFoundException e) {
            // Truncated or unreadable bytes surface as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
        return new ProgressData(map);
    }
}
