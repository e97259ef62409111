/*
 * Listens for the end of runs. When a run belongs to its own work id, it reloads that spec from
 * the database and passes it, possibly null, to every observer in the order they registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One work's stored spec, handed to its observers when a run of the work ends.
 */
public final class WorkInfoLiveData implements ExecutionListener {
    private final WorkDatabase database;
    private final String id;
    private final List<WorkObserver> observers = new ArrayList<>();

    public WorkInfoLiveData(WorkDatabase database, UUID id) {
        this.database = database;
        // The UUID is kept in string form because getWorkSpec takes the id as a string.
        this.id = id.toString();
    }

    public void observe(WorkObserver observer) {
        observers.add(observer);
    }

    @Override
    public void onExecuted(GenerationalId id, boolean needsReschedule) {
        // Events for other works return here, so one instance can listen to every run.
        if (!this.id.equals(id.workSpecId)) {
            return;
        }
        // One read serves all observers; getWorkSpec returns null when the row is gone, and each
        // observer then gets null.
        WorkSpecRecord spec = database.workSpecDao().getWorkSpec(this.id);
        for (WorkObserver observer : observers) {
            observer.onChanged(spec);
        }
    }
}
