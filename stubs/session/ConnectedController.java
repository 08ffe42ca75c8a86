// Stand-in for media3's MediaController (see ControllerHost).
package session;

public class ConnectedController extends ControllerHost {
    public ConnectedController(android.os.Handler handler) { super(handler); }
}
