// Stand-in for media3's in-process ConnectionState carrier.
package session;

public class StateBinder extends android.os.Binder {
    public ConnectionState state;

    public StateBinder(ConnectionState state) { this.state = state; }
}
