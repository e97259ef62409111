/*
 * Adds no fields or behaviour to WorkRequestData; the subtype alone marks a request as an update.
 */
package unnamed;

import java.util.Set;

/**
 * A work that replaces the one stored under a unique name.
 */
public final class UpdateData extends WorkRequestData {
    public UpdateData(WorkSpecRecord workSpec, Set<String> tags) {
        super(workSpec, tags);
    }
}
