/*
 * Gives a share flow one ShareState, passed in at construction and never replaced.
 */
package unnamed;

/** The share handler; it keeps the state of the share in progress. */
public final class ShareHandler {
    public final ShareState state;

    public ShareHandler(ShareState state) {
        this.state = state;
    }
}
