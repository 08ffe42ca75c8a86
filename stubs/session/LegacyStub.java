// Stand-in for media3's MediaSessionLegacyStub.
package session;

import java.util.ArrayList;

import compat.*;

public class LegacyStub {
    public SessionImplHolder compatSession = new SessionImplHolder(), session = compatSession;

    public static void setQueue(SessionImplHolder session, ArrayList<QueueEntry> queue) { session.queue = queue; }
}
