/*
 * Told, for a work id and its generation, whether the work needs rescheduling after it runs.
 */
package unnamed;

public interface ExecutionListener {
    void onExecuted(GenerationalId id, boolean needsReschedule);
}
