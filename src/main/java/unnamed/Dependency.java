/*
 * One dependency row: workSpecId waits on prerequisiteId, and both ids are fixed once constructed.
 */
package unnamed;

public final class Dependency {
    public final String workSpecId;
    public final String prerequisiteId;

    public Dependency(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
