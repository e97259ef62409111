/*
 * Declares the two steps of a backend: producing an event in its sent form, and sending an event.
 */
package unnamed;

public interface TransportBackend {
    /** Returns the event as this backend will send it. */
    TransportEvent decorate(TransportEvent event);

    void send(TransportEvent event);
}
