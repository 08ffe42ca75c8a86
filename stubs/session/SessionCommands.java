// Stand-in for media3's SessionCommands.
package session;

import java.util.*;

public class SessionCommands {
    public Set<SessionCommand> commands;

    public SessionCommands(SessionCommand... commands) { this.commands = new HashSet<>(Arrays.asList(commands)); }
}
