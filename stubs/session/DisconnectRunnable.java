// Stand-in for media3's controller-disconnected task.
package session;

public final class DisconnectRunnable implements Runnable {
    SessionImpl session;
    ControllerInfo controller;

    public DisconnectRunnable(SessionImpl s, ControllerInfo c, int kind) { session = s; controller = c; }

    public void run() { if (!session.isReleased()) session.onDisconnectedOnHandler(controller); }
}
