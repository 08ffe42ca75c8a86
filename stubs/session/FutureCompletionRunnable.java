// Stand-in for media3's get-item completion hook.
package session;

import concurrent.ListenableResult;

public class FutureCompletionRunnable implements Runnable {
    SessionImpl session;
    ListenableResult future;

    public FutureCompletionRunnable(SessionImpl session, ListenableResult future, ControllerInfo controller, int kind) { this.session = session; this.future = future; }

    // The session keeps the last library result code as its error state.
    public void run() {
        SessionResult r = (SessionResult) SessionImpl.getDoneResult(future);
        if (r != null) session.errorCode = r.resultCode;
    }
}
