// Stand-in for a media3 player that queues listener events.
package session;

import java.util.ArrayList;

import app.ui.vod.SwitchDispatcher;
import media.PlaybackListener;

public class PlayerBridge {
    public Ref infoRef = new Ref();
    public ArrayList<PlaybackListener> listeners = new ArrayList<>();

    public void setState(PlayerInfoState state) {
        infoRef.value = state;
        for (PlaybackListener l : listeners) new SwitchDispatcher(this, 0).invoke(l);
    }

    public static class Ref {
        public volatile Object value;
    }
}
