// Stand-in for media3's ControllerPlayerTask.
package session;

public interface PlayerCallback {
    void handle(PlayerWrapper player, ControllerInfo controller);
}
