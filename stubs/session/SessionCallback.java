// Stand-in for media3's MediaLibrarySession.Callback.
package session;

import concurrent.*;

public interface SessionCallback {
    ConnectionResult onConnect(SessionImpl session, ControllerInfo controller);

    ListenableResult onCustomCommand(SessionImpl session, ControllerInfo controller, SessionCommand command);

    SettableResult onRequest(String mediaId);
}
