// Stand-in for media3's MediaControllerImplBase.
package session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaController;
import android.os.*;

import java.util.*;

import collect.*;
import player.Commands;

public class ControllerImpl {
    public TokenInfo token, connectedToken;
    public ControllerHost host;
    public Context context;
    public IBinder.DeathRecipient deathRecipient;
    public HashSet<Integer> pendingUpdates = new HashSet<>();
    public SessionBinder sessionBinder;
    public PlayerInfo playerInfo;
    public PendingIntent sessionCommands;
    public SessionCommands sessionPlayerCommands;
    public Commands availablePlayerCommands, playerCommands, effectiveCommands;
    public FixedList customLayout, commandButtons;
    public ImmutableSeq resolvedButtons, visibleButtons;
    public MediaController platformController;
    public Bundle sessionExtras;

    public ControllerImpl(Context context, TokenInfo token, ControllerHost host) { this.context = context; this.token = token; this.host = host; host.impl = this; deathRecipient = host::onConnectFailed; }

    public boolean isConnected() { return sessionBinder != null; }

    public int interfaceVersion() { return connectedToken.interfaceVersion; }

    // Commands in both sets, and always release (32).
    public Commands intersect(Commands a, Commands b) {
        BitSet s = (BitSet) a.flags.clone();
        s.and(b.flags);
        s.set(32);
        return new Commands(s);
    }

    // Buttons (else the layout) whose command is available.
    public static ImmutableSeq resolve(FixedList buttons, FixedList layout, SessionCommands sc, Commands pc, Bundle extras) {
        SeqBuilder out = ImmutableList.builder();
        for (Object o : buttons.isEmpty() ? layout : buttons) {
            SessionButton b = (SessionButton) o;
            if (b.command != null ? sc.commands.contains(b.command) : pc.contains(b.playerCommand)) out.add(b);
        }
        return out.build();
    }

    public static ImmutableSeq filterVisible(ImmutableSeq resolved, FixedList layout, Bundle extras, SessionCommands sc, Commands pc, int version) {
        SeqBuilder out = ImmutableList.builder();
        for (Object b : resolved) if (layout.isEmpty() || layout.contains(b)) out.add(b);
        return out.build();
    }
}
