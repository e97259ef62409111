/*
 * Base batch type: holds an id and a message list, and writes them as the id and messages fields.
 * Subclasses override toJson to append fields after them.
 */
package ir.dorravo.internal.messaging;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

/**
 * A batch of messages sent in one request. Parcel$Adapter writes the enclosing object.
 */
public class Parcel {
    private final String id;
    private final List<?> messages;

    public Parcel(String id, List<?> messages) {
        this.id = id;
        this.messages = messages;
    }

    public final String getId() {
        return id;
    }

    public final List<?> getMessages() {
        return messages;
    }

    /**
     * Writes fields only, so the caller opens and closes the object. Moshi's Object adapter picks
     * each message's adapter by its runtime class, so maps and Identify objects both work.
     */
    public void toJson(Moshi moshi, JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("id").value(id);
        jsonWriter.name("messages").beginArray();
        JsonAdapter<Object> adapter = moshi.adapter(Object.class);
        for (Object message : messages) {
            adapter.toJson(jsonWriter, message);
        }
        jsonWriter.endArray();
    }
}
