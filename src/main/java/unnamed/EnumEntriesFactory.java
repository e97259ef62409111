/*
 * Static helpers. success and create wrap a value in an immutable one-item list. validate
 * serializes progress data with Java object serialization and enforces a byte limit.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EnumEntriesFactory {
    /** Wraps a reply payload as a one-item list. */
    public static List<Object> success(Object value) {
        // singletonList is fixed, so add or set on the reply throws UnsupportedOperationException.
        return Collections.singletonList(value);
    }

    public static List<Object> create(Object value) {
        return Collections.singletonList(value);
    }

    /** Work data as stored: its size, then each key and value. More than 10240 bytes is refused. */
    public static byte[] validate(ProgressData data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the object stream before bytes.size() is read, so the count
        // includes all the data it buffered.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Object entry : data.values.entrySet()) {
                // Keys are cast to String, so a key of any other type throws ClassCastException.
                out.writeUTF((String) ((Map.Entry) entry).getKey());
                // Each value must be Serializable; otherwise NotSerializableException, an
                // IOException, is rethrown below as IllegalStateException.
                out.writeObject(((Map.Entry) entry).getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The limit counts the whole stream, stream header included: 10240 bytes passes and 10241
        // bytes throws.
        if (bytes.size() > 10240) {
            throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
        }
        return bytes.toByteArray();
    }
}
