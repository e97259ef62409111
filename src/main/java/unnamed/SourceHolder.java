/*
 * Keeps one untyped source object, set once at construction, which callers must cast.
 */
package unnamed;

public final class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
