/*
 * Declares an empty final event type with no fields or methods.
 */
package unnamed;

public final class TransportEvent {
}
