/*
 * A process-wide singleton list of messages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the notification messages received while the process lives. */
public final class PushMessageStore {
    private static final PushMessageStore INSTANCE = new PushMessageStore();

    public final List<PushMessage> messages = new ArrayList<>();

    public static PushMessageStore getInstance() {
        return INSTANCE;
    }

    /**
     * Adds under the store's lock; anyone reading messages must hold the same lock to see a
     * consistent list.
     */
    public synchronized void store(PushMessage message) {
        messages.add(message);
    }
}
