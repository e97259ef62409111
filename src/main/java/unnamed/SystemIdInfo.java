/*
 * Records the system id given to one generation of a work spec; SystemIdInfoDao writes its three
 * fields as one row keyed by spec id and generation.
 */
package unnamed;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
