// Stand-in for media3's notification controller listener.
package session;

public class ControllerConnection {
    public SessionService listener;
    public ControllerStub controller;

    public ControllerConnection(SessionService listener, ControllerStub controller) { this.listener = listener; this.controller = controller; }
}
