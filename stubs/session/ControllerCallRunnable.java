// Stand-in for media3's call-with-current-controller task.
package session;

public final class ControllerCallRunnable implements Runnable {
    SessionImpl session;
    ControllerInfo controller;
    Runnable task;

    public ControllerCallRunnable(SessionImpl s, ControllerInfo c, Runnable t) { session = s; controller = c; task = t; }

    public void run() {
        session.setCurrentController(controller);
        try { task.run(); } finally { session.setCurrentController(null); }
    }
}
