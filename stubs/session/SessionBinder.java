// Stand-in for media3's IMediaSession.
package session;

public interface SessionBinder extends android.os.IInterface {}
