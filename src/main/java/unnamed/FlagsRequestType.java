/*
 * Subclassing TypeToken captures the flags request type at runtime for Gson to write as the
 * request body.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.posthog.internal.PostHogFlagsRequest;

import java.lang.reflect.Type;

/**
 * The type a flags request body is written as.
 */
public final class FlagsRequestType extends TypeToken<PostHogFlagsRequest> {
    public final Type type = getType();
}
