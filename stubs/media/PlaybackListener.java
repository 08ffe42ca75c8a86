// Stand-in for media3's Player.Listener.
package media;

public interface PlaybackListener {
    void onStateChanged(int playbackState);
}
