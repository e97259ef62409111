/*
 * Lets a page report its data and a key that identifies it.
 */
package unnamed;

public interface PageSnapshot {
    /** The page's data, or null when there is none. */
    Object capture();

    Object pageKey();
}
