/*
 * Mutable box holding a client reference that can be replaced after construction.
 */
package unnamed;

public final class ClientHolder {
    public Object client;

    public ClientHolder(Object client) {
        this.client = client;
    }
}
