// Stand-in for media3's per-controller callback wrapper.
package session;

public class ControllerBinder {
    public ControllerCallback stub;

    public ControllerBinder(ControllerCallback stub) { this.stub = stub; }
}
