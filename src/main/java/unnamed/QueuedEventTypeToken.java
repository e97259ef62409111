/*
 * Captures PostHogEvent as a Gson type so that a queued event can be read back.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.posthog.PostHogEvent;

import java.lang.reflect.Type;

/**
 * The type ConfigMapper reads an event file as.
 */
public final class QueuedEventTypeToken extends TypeToken<PostHogEvent> {
    public final Type type = getType();
}
