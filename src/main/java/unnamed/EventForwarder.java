/*
 * Holds the owner whose source events it forwards; it is fixed at construction.
 */
package unnamed;

public final class EventForwarder {
    public final SourceEventOwner owner;

    public EventForwarder(SourceEventOwner owner) {
        this.owner = owner;
    }
}
