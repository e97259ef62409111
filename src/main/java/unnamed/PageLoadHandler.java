/*
 * Keeps the client holder it was built with.
 */
package unnamed;

public final class PageLoadHandler {
    public final ClientHolder clientHolder;

    public PageLoadHandler(ClientHolder clientHolder) {
        this.clientHolder = clientHolder;
    }
}
