// Stand-in for media3's MediaController.Listener.
package session;

public interface ControllerListener {
    void onButtonsChanged();
}
