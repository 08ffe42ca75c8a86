// Stand-in for media3's get-item completion hook.
package session;

import concurrent.ListenableResult;

public class FutureCompletionRunnable implements Runnable {
    SessionImpl session;
    ListenableResult future;

    public FutureCompletionRunnable(SessionImpl s, ListenableResult f, ControllerInfo c, int kind) { session = s; future = f; }

    public void run() {
        SessionResult r = (SessionResult) SessionImpl.getDoneResult(future);
        if (r != null) session.errorCode = r.resultCode;
    }
}
