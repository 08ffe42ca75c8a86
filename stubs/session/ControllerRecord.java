// Stand-in for media3's ConnectedControllerRecord.
package session;

import java.util.ArrayDeque;

import player.Commands;

public final class ControllerRecord {
    public Object controllerKey;
    public SequencedFutureManager sequencedFutureManager;
    public SessionCommands sessionCommands;
    public Commands playerCommands, pendingPlayerCommands = Commands.EMPTY;
    public ArrayDeque<AsyncCommand> commandQueue = new ArrayDeque<>();
    public boolean commandQueueIsFlushing;

    public ControllerRecord(Object key, SequencedFutureManager m, SessionCommands s, Commands p) { controllerKey = key; sequencedFutureManager = m; sessionCommands = s; playerCommands = p; }
}
