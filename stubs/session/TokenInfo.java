// Stand-in for media3's SessionToken.
package session;

import android.media.session.MediaSession;

// Its own impl: uid(), extras() (the package name) and platformToken().
public class TokenInfo {
    public TokenInfo impl = this;
    public int uid, interfaceVersion;
    String packageName;
    MediaSession.Token token;

    public TokenInfo(int uid, int libraryVersion, int interfaceVersion, String packageName, SessionBinder binder, android.os.Bundle extras, MediaSession.Token token) {
        this.uid = uid; this.interfaceVersion = interfaceVersion; this.packageName = packageName; this.token = token;
    }

    public int uid() { return uid; }

    public String extras() { return packageName; }

    public MediaSession.Token platformToken() { return token; }
}
