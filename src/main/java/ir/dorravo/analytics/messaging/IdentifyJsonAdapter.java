/*
 * Converts Identify objects to and from JSON objects with the fields identity, event, id,
 * signature, time and type, using adapters taken from the given Moshi instance. fromJson matches
 * each name by its position in the options list and throws when event, id, time or type is present
 * with a null value. It then builds Identify through its one-argument constructor or through a
 * reflective constructor that takes a mask, and applies the other fields through setters. toJson
 * writes all six fields in a fixed order. The reflective constructor is looked up once and cached
 * in a volatile field that every later call shares.
 */
package ir.dorravo.analytics.messaging;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;


import ir.dorravo.analytics.JsonAdapters;
import ir.dorravo.utils.common.Time;

import java.lang.reflect.Constructor;

import unnamed.ErrorHandler;
import com.squareup.moshi.JsonReader;
import java.io.IOException;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;

public final class IdentifyJsonAdapter extends JsonAdapter<Identify> {
    /**
     * selectName returns the index of the matched name in this list, so the switch cases 0 to 5
     * depend on this exact order; reordering the names means reordering the cases.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Time> timeAdapter;
    /**
     * Volatile so a constructor found on one thread is seen by others; two threads racing past the
     * null check just look it up twice and store the same constructor.
     */
    private volatile Constructor<Identify> constructorRef;

    public IdentifyJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("identity", "event", "id", "signature", "time", "type");
        // Used for identity and signature, the two fields whose null values are accepted; the
        // plain stringAdapter handles the fields that throw on null.
        this.nullableStringAdapter = JsonAdapters.adapter(moshi, String.class, "identity", "adapter(...)");
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "event", "adapter(...)");
        this.timeAdapter = JsonAdapters.adapter(moshi, Time.class, "time", "adapter(...)");
    }

    @Override
    public final Identify fromJson(JsonReader reader) {
        try {
            String str;
            String str2;
            Time time;
            String str3;
            Identify newInstance;
            reader.beginObject();
            String str4 = null;
            String str5 = null;
            String str6 = null;
            String str7 = null;
            Time time2 = null;
            String str9 = null;
            // Starts as -1 and becomes -2 only when identity is read, clearing the low bit that
            // stands for that constructor parameter.
            int mask = -1;
            // Separates an explicit "signature": null, which sets the signature to null, from an
            // absent key, which leaves the value Identify already holds.
            boolean hasSignature = false;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown names are skipped together with their values, so extra fields
                        // never fail the parse.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        str5 = this.nullableStringAdapter.fromJson(reader);
                        mask = -2;
                        break;
                    case 1:
                        str6 = this.stringAdapter.fromJson(reader);
                        if (str6 != null) {
                            break;
                        } else {
                            throw Util.missingProperty("event", "event", reader);
                        }
                    case 2:
                        str7 = this.stringAdapter.fromJson(reader);
                        if (str7 != null) {
                            break;
                        } else {
                            throw Util.missingProperty("id", "id", reader);
                        }
                    case 3:
                        str4 = this.nullableStringAdapter.fromJson(reader);
                        hasSignature = true;
                        break;
                    case 4:
                        time2 = this.timeAdapter.fromJson(reader);
                        if (time2 != null) {
                            break;
                        } else {
                            throw Util.missingProperty("time", "time", reader);
                        }
                    case 5:
                        str9 = this.stringAdapter.fromJson(reader);
                        if (str9 != null) {
                            break;
                        } else {
                            throw Util.missingProperty("type", "type", reader);
                        }
                }
            }
            reader.endObject();
            // Example: {"identity":"a"} gives mask -2 and calls new Identify("a"); JSON without
            // identity keeps mask -1 and goes through the reflective constructor, which follows
            // Moshi's convention for Kotlin default arguments.
            if (mask == -2) {
                newInstance = new Identify(str5);
                str3 = str9;
                str2 = str7;
                str = str6;
                time = time2;
            } else {
                Constructor<Identify> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is (String, int, marker); the trailing marker parameter keeps
                    // this constructor apart from the public one-argument constructor.
                    constructor = Identify.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                str = str6;
                str2 = str7;
                time = time2;
                newInstance = constructor.newInstance(str5, Integer.valueOf(mask), null);
                str3 = str9;
            }
            Identify identify = newInstance;
            // An absent field leaves its variable null, so the setter gets the object's current
            // value back; for example, JSON with no "time" leaves getTime() unchanged.
            if (str == null) {
                str = identify.getEvent();
            }
            identify.setEvent(str);
            identify.setId(str2 != null ? str2 : identify.getId());
            if (hasSignature) {
                identify.setSignature(str4);
            }
            identify.setTime(time != null ? time : identify.getTime());
            if (str3 == null) {
                str3 = identify.getType();
            }
            identify.setType(str3);
            return identify;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Identify identify) throws IOException {
        // A null Identify is not written; it goes to ErrorHandler.fail with a hint to use
        // nullSafe().
        if (identify != null) {
            writer.beginObject();
            writer.name("identity");
            this.nullableStringAdapter.toJson(writer, identify.identity);
            writer.name("event");
            this.stringAdapter.toJson(writer, identify.getEvent());
            writer.name("id");
            this.stringAdapter.toJson(writer, identify.getId());
            writer.name("signature");
            this.nullableStringAdapter.toJson(writer, identify.getSignature());
            writer.name("time");
            this.timeAdapter.toJson(writer, identify.getTime());
            writer.name("type");
            this.stringAdapter.toJson(writer, identify.getType());
            writer.endObject();
            return;
        }
        ErrorHandler.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Identify)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The compiler infers T as RuntimeException at the call site, so a checked exception
        // passes through; the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
