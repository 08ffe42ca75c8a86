// Stand-in for media3's MediaNotificationManager.
package session;

import android.os.Bundle;

import java.util.*;
import java.util.concurrent.Executor;

import app.dispatch.DispatchRunnable;

public class SessionService {
    public Executor executor;
    public HashSet<ControllerStub> controllerRegistry = new HashSet<>();
    public HashMap<ControllerStub, Boolean> foreground = new HashMap<>();

    public SessionService(Executor executor) { this.executor = executor; }

    public boolean contains(ControllerStub session) { return controllerRegistry.contains(session); }

    public void setConnected(ControllerStub session, boolean startInForeground) { foreground.put(session, startInForeground); }

    // Once the session's controller connects, the notification listens to it (kind 11).
    public void addSession(ControllerStub session, ConnectedController controller) {
        controllerRegistry.add(session);
        controller.future.addListener(new DispatchRunnable(this, controller.future, new ControllerConnection(this, session), session, 11), executor);
    }

    // A notification button's custom action (kind 10).
    public void onCustomAction(ControllerStub session, String action, Bundle extras, ConnectedController controller) { new DispatchRunnable(this, session, action, extras, controller).run(); }
}
