/*
 * Pairs the spec of a work to enqueue with its tag set; both references are fixed at construction,
 * and UpdateData keeps them unchanged.
 */
package unnamed;

import java.util.Set;

/**
 * A work to enqueue, with its tags.
 */
public class WorkRequestData {
    public final WorkSpecRecord workSpec;
    public final Set<String> tags;

    public WorkRequestData(WorkSpecRecord workSpec, Set<String> tags) {
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
