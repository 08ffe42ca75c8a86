// Stand-in for media3's SessionToken.
package session;

import android.media.session.MediaSession;

// Its own impl; extras() is the package name.
public class TokenInfo {
    public TokenInfo impl = this;
    public int uid, interfaceVersion;
    String packageName;
    MediaSession.Token token;

    /**
     * Ignores libraryVersion, b and extras, which media3's token stores.
     */
    public TokenInfo(int uid, int libraryVersion, int version, String pkg, SessionBinder b, android.os.Bundle extras, MediaSession.Token t) { this.uid = uid; interfaceVersion = version; packageName = pkg; token = t; }

    public int uid() { return uid; }

    public String extras() { return packageName; }

    public MediaSession.Token platformToken() { return token; }
}
