// Stand-in for media3's MediaControllerStub.ControllerTask.
package session;

public interface ControllerTask {
    void runOnController(ControllerImpl controller);
}
