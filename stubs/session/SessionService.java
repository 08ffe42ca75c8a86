// Stand-in for media3's MediaNotificationManager.
package session;

import java.util.*;
import java.util.concurrent.Executor;

public class SessionService {
    public Executor executor;
    public HashSet<ControllerStub> controllerRegistry = new HashSet<>();
    public HashMap<ControllerStub, Boolean> foreground = new HashMap<>();

    public SessionService(Executor executor) { this.executor = executor; }

    public boolean contains(ControllerStub session) { return controllerRegistry.contains(session); }

    public void setConnected(ControllerStub session, boolean startInForeground) { foreground.put(session, startInForeground); }
}
