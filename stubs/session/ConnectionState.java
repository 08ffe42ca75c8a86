// Stand-in for media3's ConnectionState.
package session;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;

import java.util.ArrayList;

import collect.FixedList;
import player.Commands;

// Fields bear the controller's names, shifted: sessionCommands = session activity, sessionPlayerCommands = session commands,
// sessionActivity = token extras, tokenExtras = session extras, commandButtons = media-button preferences.
public class ConnectionState {
    public static final String BINDER_KEY = "in_process_binder";
    public int libraryVersion, interfaceVersion;
    public SessionBinder sessionBinder;
    public PendingIntent sessionCommands;
    public FixedList customLayout, commandButtons, sessionButtons;
    public SessionCommands sessionPlayerCommands;
    public Commands availablePlayerCommands, playerCommands;
    public Bundle sessionActivity, tokenExtras;
    public PlayerInfo playerInfo;
    public MediaSession.Token platformToken;

    public ConnectionState(int lv, int iv, SessionBinder b, PendingIntent a, FixedList cl, FixedList mb, FixedList ib, SessionCommands sc, Commands fs, Commands fp, Bundle te, Bundle se, PlayerInfo pi, MediaSession.Token t) {
        libraryVersion = lv; interfaceVersion = iv; sessionBinder = b; sessionCommands = a; customLayout = cl; commandButtons = mb; sessionButtons = ib;
        sessionPlayerCommands = sc; availablePlayerCommands = fs; playerCommands = fp; sessionActivity = te; tokenExtras = se; playerInfo = pi; platformToken = t;
    }

    /**
     * Puts in only the interface version, the binder, the session commands as code/action strings
     * and the two extras bundles. Media3's ConnectionState.toBundle also writes the library
     * version, the player commands, the button lists and the player info.
     */
    public Bundle toBundle(int controllerVersion) {
        Bundle b = new Bundle();
        b.putInt("interfaceVersion", Math.min(interfaceVersion, controllerVersion));
        b.putBinder("sessionBinder", sessionBinder.asBinder());
        ArrayList<String> commands = new ArrayList<>();
        for (SessionCommand c : sessionPlayerCommands.commands) commands.add(c.commandCode + "/" + c.customAction);
        b.putStringArrayList("sessionCommands", commands);
        b.putBundle("tokenExtras", sessionActivity);
        b.putBundle("sessionExtras", tokenExtras);
        return b;
    }
}
