// Stand-in for media3's MediaSessionStub.
package session;

import android.os.*;

import java.util.*;

import app.dispatch.DispatchRunnable;
import app.ui.binding.LayoutBinding;
import base.Logger;
import util.Util;

public class SessionStub extends Binder implements SessionBinder {
    public SessionImpl session;
    public LayoutBinding controllerManager;
    public Set<ControllerInfo> pendingControllers = Collections.synchronizedSet(new HashSet<>());

    public SessionStub(SessionImpl session) { this.session = session; controllerManager = new LayoutBinding(session); }

    public IBinder asBinder() { return this; }

    public PlayerInfo filterPlayerInfo(PlayerInfo i) { return i.withPosition(i.position); }

    public void connect(ControllerCallback cb, ControllerInfo c) {
        pendingControllers.add(c);
        Util.postOrRun(session.applicationHandler, new DispatchRunnable(this, c, session, cb, 14));
    }

    // A controller's player command: run in its queue if both it and the player allow the code, else refused (-4).
    public void dispatch(ControllerInfo c, int sequence, int code, SessionTask task) {
        if (!controllerManager.canRunCommand(c, code)) { sendResult(session, c, sequence, new CommandResult(-4)); return; }
        controllerManager.addToCommandQueue(c, code, () -> (concurrent.ListenableResult) task.runOnSession(session, c, sequence));
        controllerManager.flushSession(c);
    }

    public void release(ControllerInfo c) { controllerManager.removeSession(c); }

    public static void sendResult(SessionImpl session, ControllerInfo c, int sequence, CommandResult r) {
        try { c.callback.stub.onSessionResult(sequence, r); } catch (RemoteException e) { Logger.warn("MediaSessionStub", "Failed to send result to " + c); }
    }
}
