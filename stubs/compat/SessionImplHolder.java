// Stand-in for MediaSessionCompat, its platform impl and its controller: one object plays the three.
package compat;

import android.media.session.MediaSession;
import android.os.Bundle;

import java.util.ArrayList;

public class SessionImplHolder {
    public SessionImplHolder impl = this, session = this, mediaController = this;
    public MediaSession.Token token;
    public Bundle extras = new Bundle();
    public ArrayList<QueueEntry> queue;

    public Bundle getExtras() { return extras; }
}
