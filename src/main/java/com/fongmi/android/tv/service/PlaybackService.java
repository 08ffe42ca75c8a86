/*
 * Serves the app's media session: onCreate builds one SessionImpl over the holder's player and
 * uses it as both session and info source, then builds the stub and command checker from it. Item
 * requests run one by one on a single worker thread and complete a result that is handed back at
 * once.
 */
package com.fongmi.android.tv.service;

import android.os.Bundle;

import java.util.*;
import java.util.concurrent.*;

import app.dispatch.*;
import common.MediaEntry;
import concurrent.*;
import session.*;
import store.Cache;

// The app's media library (the vods opened, all children of the root): controllers get the repeat toggle, subscribe (50001) and get item (50004).
public class PlaybackService extends BrowserStub implements SessionCallback {
    public static final String TAG = "PlaybackService";
    public static final SessionCommand CUSTOM_COMMAND = new SessionCommand(Bundle.EMPTY, "com.fongmi.android.tv.REPEAT");
    public PlayerHolder holder = new PlayerHolder();
    public ExecutorService worker = Executors.newSingleThreadExecutor();
    public ControllerStub publicSession = new ControllerStub();
    public SessionStub stub;

    @Override public void onCreate() {
        super.onCreate();
        // Must run before SessionStub is made, since the stub is built over this session.
        session = infoSource = new SessionImpl(this, this, holder.engine);
        stub = new SessionStub(session);
        commandChecker = stub.controllerManager;
    }

    @Override public void onDestroy() {
        // Releases the session before the worker stops taking tasks.
        session.release();
        worker.shutdown();
        super.onDestroy();
    }

    public ConnectionResult onConnect(SessionImpl session, ControllerInfo controller) {
        // Player commands come from the session's player, next to the three session commands
        // granted.
        return new ConnectionResult(new SessionCommands(CUSTOM_COMMAND, new SessionCommand(50001), new SessionCommand(50004)), session.player.getAvailableCommands());
    }

    // Repeat toggle: 0; any other action: not supported (-6).
    public ListenableResult onCustomCommand(SessionImpl session, ControllerInfo controller, SessionCommand command) {
        if (!CUSTOM_COMMAND.equals(command)) return concurrent.Futures.immediateFuture(new CommandResult(-6));
        // Flips between 0 and 1; any nonzero mode, such as 2, turns into 0.
        holder.engine.player.setRepeatMode(holder.isRepeating() ? 0 : 1);
        return concurrent.Futures.immediateFuture(new CommandResult(0));
    }

    public SettableResult onRequest(String mediaId) {
        SettableResult result = new SettableResult();
        // result is returned unfinished and is completed through result::set by the worker task.
        worker.execute(new DispatchRunnable(mediaId, publicSession, session.current, result::set));
        return result;
    }

    /**
     * parentId is ignored; every call returns a new list copied from the store's values.
     */
    public List<MediaEntry> onGetChildren(String parentId) { return new ArrayList<>(Cache.ENTRIES.values()); }
}
