/*
 * Immutable bundle of an updater, an optional unique name, a replace policy and the work requests
 * to enqueue as one batch. The list is kept by reference, not copied, so later changes to it show
 * through.
 */
package unnamed;

import java.util.List;

/**
 * Works to enqueue together, under a unique name when name is not null.
 */
public final class EnqueueRequest {
    public final WorkUpdater updater;
    public final String name;
    public final ReplacePolicy policy;
    public final List<? extends WorkRequestData> requests;

    // parents is 0 for a request that follows no other; it is not read.
    public EnqueueRequest(WorkUpdater updater, String name, ReplacePolicy policy, List<? extends WorkRequestData> requests, int parents) {
        this.updater = updater;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }
}
