/*
 * Wraps a request and its payload as a Runnable, so whichever executor runs it calls
 * request.execute with exactly that payload.
 */
package unnamed;

public final class SessionTask implements Runnable {
    public final CommandRequest request;
    public final CommandPayload payload;

    public SessionTask(int caseId, CommandRequest request, CommandPayload payload) {
        this.request = request;
        this.payload = payload;
    }

    @Override
    public void run() {
        request.execute(payload);
    }
}
