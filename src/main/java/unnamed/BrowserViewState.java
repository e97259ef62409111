/*
 * Pairs a fixed PageController with a needsRedraw flag that starts false.
 */
package unnamed;

public final class BrowserViewState {
    public final PageController controller;
    public boolean needsRedraw;

    public BrowserViewState(PageController controller) {
        this.controller = controller;
    }

    /** Takes in a pending change; nothing is pending afterwards. */
    public void redraw() {
        needsRedraw = false;
    }
}
