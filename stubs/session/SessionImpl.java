// Stand-in for media3's MediaSessionImpl.
package session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.*;

import java.util.HashMap;

import app.dispatch.DispatchRunnable;
import collect.*;
import compat.SessionImplHolder;
import concurrent.*;
import player.Commands;

public class SessionImpl {
    public SessionCallback callback, sessionCallback;
    public Context params;
    public PlayerWrapper player;
    public PlayerInfo playerInfo = new PlayerInfo(new PositionState(0, 0, -1, -1, 0));
    public LegacyStub legacyStub = new LegacyStub();
    public SessionImplHolder sessionCompat = legacyStub.compatSession;
    public PendingIntent sessionActivity;
    public ItemList defaultCustomLayout = ImmutableList.EMPTY, defaultMediaButtons = ImmutableList.EMPTY, commandButtons = ImmutableList.EMPTY;
    public Bundle sessionExtras = new Bundle();
    public boolean checkController;
    public Handler applicationHandler = new Handler(Looper.getMainLooper());
    public HashMap<String, ControllerInfo> subscriptions = new HashMap<>();
    public ControllerInfo current;
    public Commands finishedCommands;
    public int errorCode;
    boolean released;

    public SessionImpl(Context context, SessionCallback cb, PlayerWrapper player) { params = context; callback = sessionCallback = cb; this.player = player; }

    // Library subscribe, dropped if the parent is unknown (DispatchRunnable kind 9).
    public SettableResult sendCustomCommand(ControllerInfo c, String parentId, Bundle params) {
        subscriptions.put(parentId, c);
        SettableResult r = callback.onRequest(parentId);
        r.addListener(new DispatchRunnable(this, r, parentId, c, 9), DirectExecutor.INSTANCE);
        return r;
    }

    public void onCommandFailed(ControllerInfo c, String parentId) { subscriptions.remove(parentId, c); }

    public void setCurrentController(ControllerInfo c) { current = c; }

    public boolean isReleased() { return released; }

    /**
     * This stub only sets the flag, whereas media3's release also tears down the session's stubs
     * and stops listening to the player.
     */
    public void release() { released = true; }

    public ConnectionResult onConnect(ControllerInfo c) { return callback.onConnect(this, c); }

    public ConnectionResult getInfo(ControllerInfo c) { return onConnect(c); }

    public ListenableResult onCustomCommand(ControllerInfo c, SessionCommand command) { return callback.onCustomCommand(this, c, command); }

    public void onDisconnectedOnHandler(ControllerInfo c) {
        subscriptions.values().removeIf(x -> x == c);
        if (current == c) current = null;
    }

    public void onPlayerInteractionFinishedOnHandler(ControllerInfo c, Commands commands) { finishedCommands = commands; }

    public static Object getDoneResult(ListenableResult f) {
        try { return f.isDone() ? f.get() : null; } catch (Exception e) { return null; }
    }

    public static boolean isSystemController(ControllerInfo c) { return "com.android.systemui".equals(c.packageName); }
}
