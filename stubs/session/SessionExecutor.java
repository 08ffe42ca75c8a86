// Stand-in for media3's session application-thread executor.
package session;

import java.util.concurrent.Executor;

import util.Util;

public class SessionExecutor implements Executor {
    SessionImpl session;

    public SessionExecutor(SessionImpl session, int kind) { this.session = session; }

    public void execute(Runnable r) { Util.postOrRun(session.applicationHandler, r); }
}
