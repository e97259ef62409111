/*
 * Pairs a work spec id with a generation number, both fixed; toString prints them as
 * GenerationalId(workSpecId=a, generation=1).
 */
package unnamed;

public final class GenerationalId {
    public final String workSpecId;
    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public String toString() {
        return "GenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
