// Stand-in for media3's player state snapshot.
package session;

public class PlayerInfoState {
    public int state;

    public PlayerInfoState(int state) { this.state = state; }
}
