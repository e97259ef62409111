/*
 * Pairs a work spec id with its state, as WorkSpecDao.getStatesForName reads them back.
 */
package unnamed;

public final class SpecState {
    public final String id;
    public final WorkState state;

    public SpecState(String id, WorkState state) {
        this.id = id;
        this.state = state;
    }
}
