/*
 * Wraps the generational id that one start request refers to.
 */
package unnamed;

/**
 * One request to start a work's generation.
 */
public final class WorkToken {
    public final GenerationalId id;

    public WorkToken(GenerationalId id) {
        this.id = id;
    }
}
