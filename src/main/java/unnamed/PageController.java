/*
 * Keeps a reference to the page cache given at construction.
 */
package unnamed;

public final class PageController {
    public final PageCache cache;

    public PageController(PageCache cache) {
        this.cache = cache;
    }
}
