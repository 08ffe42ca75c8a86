// Stand-in for media3's pending library request.
package session;

public interface CommandCallback {
    void onResult(SessionResult result);
}
