/*
 * Ties a fixed BrowserViewState to a mutable currentUrl that starts null.
 */
package unnamed;

public final class BrowserClient {
    public final BrowserViewState viewState;
    public String currentUrl;

    public BrowserClient(BrowserViewState viewState) {
        this.viewState = viewState;
    }
}
