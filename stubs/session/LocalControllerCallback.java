// Stand-in for media3's MediaControllerStub, the in-process controller binder.
package session;

import android.os.*;

import app.ui.vod.SwitchDispatcher;

public class LocalControllerCallback extends Binder implements ControllerCallback {
    public ControllerImpl controller;

    public LocalControllerCallback(ControllerImpl controller) { this.controller = controller; }

    public IBinder asBinder() { return this; }

    public void onConnected(int sequence, Bundle state) { post(new SwitchDispatcher(((StateBinder) state.getBinder(ConnectionState.BINDER_KEY)).state, 3)); }

    public void onDisconnected(int sequence) { post(c -> c.host.onConnectFailed()); }

    public void onSessionResult(int sequence, CommandResult result) { post(c -> c.pendingUpdates.remove(sequence)); }

    void post(ControllerTask task) { controller.host.handler.post(() -> { if (!controller.host.released) task.runOnController(controller); }); }
}
