/*
 * Builds a spec's GenerationalId from its id and generation, as WorkScheduler does for each start.
 */
package unnamed;

public final class WorkSpecIds {
    public static GenerationalId generationalIdOf(WorkSpecRecord spec) {
        return new GenerationalId(spec.id, spec.generation);
    }
}
