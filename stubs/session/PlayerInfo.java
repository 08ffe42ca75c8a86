// Stand-in for media3's PlayerInfo.
package session;

public class PlayerInfo {
    public PositionState position;

    public PlayerInfo(PositionState position) { this.position = position; }

    public PlayerInfo withPosition(PositionState p) { return new PlayerInfo(p); }
}
