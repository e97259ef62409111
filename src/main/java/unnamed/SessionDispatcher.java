/*
 * Sends session commands to the session's main handler, which runs or posts each task. release
 * drops everything queued on that handler.
 */
package unnamed;

public final class SessionDispatcher {
    public final MediaSessionCore session;

    public SessionDispatcher(MediaSessionCore session) {
        this.session = session;
    }

    public void dispatch(int command, DispatchTask task, Object controller, boolean notify) {
        HandlerUtils.postOrRun(session.mainHandler, task);
    }

    public void release() {
        // A null token removes all callbacks and messages, including those posted by other code.
        session.mainHandler.removeCallbacksAndMessages(null);
    }
}
