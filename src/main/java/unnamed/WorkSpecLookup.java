/*
 * As a Callable it fits WorkDatabase.runInTransaction. It appends the work's tags from worktag to
 * the caller's list, in no set order, and then loads the spec. The list is filled even when the
 * spec is missing and null is returned.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Adds a work's tags to the list and returns its stored spec, or null.
 */
public final class WorkSpecLookup implements Callable<Object> {
    private final WorkProcessor processor;
    private final List<String> tags;
    private final String workSpecId;

    public WorkSpecLookup(WorkProcessor processor, List<String> tags, String workSpecId, int index) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
    }

    @Override
    public Object call() {
        try (Cursor c = processor.database.getWritableDatabase().rawQuery(
                "SELECT tag FROM worktag WHERE work_spec_id=?", new String[]{workSpecId})) {
            while (c.moveToNext()) {
                tags.add(c.getString(0));
            }
        }
        // The tag read and the spec read are separate queries, so only an enclosing transaction
        // makes them see the same state.
        return processor.database.workSpecDao().getWorkSpec(workSpecId);
    }
}
