// Stand-in for media3's MediaSessionStub.SessionTask.
package session;

public interface SessionTask {
    Object runOnSession(SessionImpl session, ControllerInfo controller, int sequenceNumber);
}
