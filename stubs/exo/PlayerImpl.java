// Stand-in for ExoPlayer's player.
package exo;

public class PlayerImpl {
    public int repeatMode;

    public void setRepeatMode(int mode) { repeatMode = mode; }
}
