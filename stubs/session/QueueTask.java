// Stand-in for media3's legacy-controller queue callback.
package session;

public class QueueTask {
    public LegacyStub owner;

    public QueueTask(LegacyStub owner) { this.owner = owner; }
}
