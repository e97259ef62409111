/*
 * Subclassing TypeToken keeps the generic List element type at runtime, which Gson needs to
 * serialize a batch.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.posthog.PostHogEvent;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type an events batch body is written as.
 */
public final class EventBatchType extends TypeToken<List<PostHogEvent>> {
    public final Type type = getType();
}
