// Stand-in for media3's MediaSessionStub.MediaItemPlayerTask.
package session;

import java.util.List;

public interface PlayerTask {
    void apply(PlayerWrapper player, ControllerInfo controller, List items);
}
