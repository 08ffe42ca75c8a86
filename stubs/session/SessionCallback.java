// Stand-in for media3's MediaLibrarySession.Callback.
package session;

import concurrent.*;

public interface SessionCallback {
    ConnectionResult onConnect(SessionImpl session, ControllerInfo controller);

    ListenableResult onCustomCommand(SessionImpl session, ControllerInfo controller, SessionCommand command);

    // Library "get item": a future of the SessionResult for that media id.
    SettableResult onRequest(String mediaId);
}
