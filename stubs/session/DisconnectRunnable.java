// Stand-in for media3's controller-disconnected task.
package session;

public final class DisconnectRunnable implements Runnable {
    SessionImpl session;
    ControllerInfo controller;

    public DisconnectRunnable(SessionImpl session, ControllerInfo controller, int kind) { this.session = session; this.controller = controller; }

    public void run() { if (!session.isReleased()) session.onDisconnectedOnHandler(controller); }
}
