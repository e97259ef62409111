/*
 * Each run flips the player holder's playWhenReady: true becomes false and false becomes true.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final SessionDispatcher dispatcher;

    public DispatchTask(SessionDispatcher dispatcher, int caseId) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        PlayerHolder holder = dispatcher.session.playerHolder;
        holder.playWhenReady = !holder.playWhenReady;
    }
}
