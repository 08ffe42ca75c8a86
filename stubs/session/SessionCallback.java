// Stand-in for media3's MediaLibrarySession.Callback.
package session;

import common.MediaEntry;
import concurrent.*;

import java.util.List;

public interface SessionCallback {
    ConnectionResult onConnect(SessionImpl session, ControllerInfo controller);

    ListenableResult onCustomCommand(SessionImpl session, ControllerInfo controller, SessionCommand command);

    SettableResult onRequest(String mediaId);

    List<MediaEntry> onGetChildren(String parentId);
}
