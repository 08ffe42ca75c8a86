// Stand-in for media3's MediaSession.ConnectionResult.
package session;

import collect.ItemList;
import player.Commands;

public class ConnectionResult {
    public SessionCommands sessionCommands;
    public Commands playerCommands;
    public ItemList customLayout, mediaButtons;

    public ConnectionResult(SessionCommands sessionCommands, Commands playerCommands) { this.sessionCommands = sessionCommands; this.playerCommands = playerCommands; }
}
