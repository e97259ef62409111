/*
 * Links a unique work name to one work spec id, as one row of the workname table.
 */
package unnamed;

public final class WorkName {
    public final String name;
    public final String workSpecId;

    public WorkName(String name, String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
