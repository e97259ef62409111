/*
 * Receives the stored spec of a finished run, which is null if the work's row is gone.
 */
package unnamed;

/**
 * Told on the main thread each time an observed work finishes a run.
 */
public interface WorkObserver {
    void onChanged(WorkSpecRecord info);
}
