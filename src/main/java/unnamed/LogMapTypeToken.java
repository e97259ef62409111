/*
 * Captures the generic type Map<String, Object> so that Gson can deserialize into it at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The type ConfigMapper reads a log record file as.
 */
public final class LogMapTypeToken extends TypeToken<Map<String, Object>> {
    public final Type type = getType();
}
