package unnamed;

public final class DispatchTask implements Runnable {
    public final SessionDispatcher dispatcher;
    public final int caseId;

    public DispatchTask(SessionDispatcher dispatcher, int caseId) {
        this.dispatcher = dispatcher;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        PlayerHolder holder = dispatcher.session.playerHolder;
        holder.playWhenReady = !holder.playWhenReady;
    }
}
