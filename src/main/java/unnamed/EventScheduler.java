/*
 * Holds a map of backends by name and a work queue. For index 1, IndexedTask looks up the target's
 * backend in backendRegistry and sends the event there. The map is kept by reference, so later
 * registrations show through.
 */
package unnamed;

import java.util.Map;
import java.util.logging.Logger;

/** Schedules transport events: the named backend decorates each event and its work queue sends it. */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());
    public final Map<String, TransportBackend> backendRegistry;
    public final TransportQueue workQueue;

    public EventScheduler(Map<String, TransportBackend> backendRegistry, TransportQueue workQueue) {
        this.backendRegistry = backendRegistry;
        this.workQueue = workQueue;
    }
}
