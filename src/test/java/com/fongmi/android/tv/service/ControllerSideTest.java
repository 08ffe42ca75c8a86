/*
 * Tests the controller side of PlaybackService's sessions under Robolectric. JUnit builds a new
 * instance for each test, so every test gets a freshly created service with the same fields. One
 * is a local controller whose callback wraps a ControllerImpl. The other is a remote one, Remote,
 * which records the connect sequence and state, disconnects and result codes. The first test
 * covers browse binding, connecting, permissions, dispatch results and what a released session
 * refuses. The second covers SessionService notifications, connecting twice, and how position,
 * extras and player state updates reach their listeners.
 */
package com.fongmi.android.tv.service;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.*;
import android.service.media.MediaBrowserService;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.ui.vod.SwitchDispatcher;
import collect.ImmutableList;
import session.*;
import util.ErrorSink;

@RunWith(RobolectricTestRunner.class)
public class ControllerSideTest {
    PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();
    ConnectedController host = new ConnectedController(new Handler(Looper.getMainLooper()));
    ControllerImpl mc = new ControllerImpl(s, new TokenInfo(1, 0, 9, "app", null, null, null), host);
    LocalControllerCallback cb = new LocalControllerCallback(mc);
    ControllerInfo c = new ControllerInfo("app", 9, cb);
    /**
     * sequence starts at -1, so a value of 0 proves onConnected ran for the first connect.
     */
    int sequence = -1, disconnects;
    Bundle state;
    List<Object> got = new ArrayList<>(), codes = new ArrayList<>();
    Remote remote = new Remote();
    ControllerInfo r = new ControllerInfo("app", 9, remote);

    /**
     * Stands in for a controller in another process: it is its own binder, and each callback only
     * records what it got.
     */
    class Remote extends Binder implements ControllerCallback {
        public IBinder asBinder() { return this; }
        public void onConnected(int q, Bundle b) { sequence = q; state = b; }
        public void onDisconnected(int q) { disconnects++; }
        public void onSessionResult(int q, CommandResult x) { codes.add(x.resultCode); }
    }

    /**
     * Idles the main looper so work posted there during the connect runs before the asserts.
     */
    void connect() { s.stub.connect(cb, c); Shadows.shadowOf(Looper.getMainLooper()).idle(); }

    @Test public void browseConnectQueueThenReleasedSessionRefuses() {
        var m = s.stub.controllerManager;
        assertNotNull(s.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE)));
        // A browse client with package "car" and uid 1000 gets the root "root" and is listed as
        // the first session value.
        assertEquals("root", ((MediaBrowserService) s.impl.field).onGetRoot("car", 1000, null).getRootId());
        assertEquals("car", m.getSessionValues().get(0).packageName);
        // getSessionToken throws IllegalStateException at this point.
        assertThrows(IllegalStateException.class, s.impl::getSessionToken);
        s.stub.connect(remote, r);
        // The remote gets the custom command but not the DOWNLOAD action.
        assertTrue(m.containsSession(r) && m.containsPermission(r, PlaybackService.CUSTOM_COMMAND));
        assertFalse(m.containsPermission(r, new SessionCommand(Bundle.EMPTY, "android.support.v4.media.action.DOWNLOAD")));
        assertEquals(0, sequence);
        assertTrue(state.getStringArrayList("sessionCommands").contains("50004/"));
        assertNotNull(state.getBundle("sessionExtras"));
        // Connecting r a second time moves sequence from 0 to 1, while the session values stay at
        // two, car and r.
        s.stub.connect(remote, r);
        assertEquals(1, sequence);
        assertEquals(2, m.getSessionValues().size());
        // The nested dispatchers hand the session's player to got and report code 0. The dispatch
        // with a null task reports -4.
        s.stub.dispatch(r, 7, 5, new SwitchDispatcher(new SwitchDispatcher((ErrorSink<Object>) got::add, 0), 1));
        s.stub.dispatch(r, 8, 40, null);
        assertEquals(List.of(s.session.player), got);
        assertEquals(List.of(0, -4), codes);
        assertTrue(s.session.finishedCommands.contains(5));
        s.stub.release(r);
        assertFalse(m.containsSession(r));
        s.session.release();
        s.stub.connect(remote, c);
        // Once the session is released, a connect is refused. c is not added, the remote is told
        // to disconnect once, and nothing is left pending.
        assertTrue(!m.containsSession(c) && disconnects == 1 && s.stub.pendingControllers.isEmpty());
    }

    @Test public void connectOnceNotifyThenPositionsExtrasTasksEvents() {
        // Runnable::run makes the service run each posted task inline, on the caller's thread.
        SessionService ntf = new SessionService(Runnable::run);
        ControllerStub k = new ControllerStub(), gone = new ControllerStub();
        ConnectedController failed = new ConnectedController(null);
        ntf.addSession(k, host);
        ntf.addSession(gone, failed);
        failed.onConnectFailed();
        connect();
        assertTrue(mc.isConnected() && !host.released);
        ntf.onCustomAction(k, PlaybackService.CUSTOM_COMMAND.customAction, null, host);
        // The session whose connect failed is gone, so only k is left, with false.
        assertEquals(Map.of(k, false), ntf.foreground);
        assertEquals(Set.of(k), ntf.controllerRegistry);
        assertEquals(List.of(PlaybackService.CUSTOM_COMMAND), host.sent);
        PlayerInfo info = mc.playerInfo;
        // A second connect releases host but keeps the same playerInfo instance.
        connect();
        assertTrue(host.released);
        assertSame(info, mc.playerInfo);
        PositionState newer = new PositionState(0, 0, -1, -1, 10);
        new SwitchDispatcher(newer, 4).runOnController(mc);
        new SwitchDispatcher(new PositionState(0, 0, -1, -1, 5), 4).runOnController(mc);
        new SwitchDispatcher(new PositionState(1, 0, -1, -1, 20), 4).runOnController(mc);
        // The update whose last value is 5 is not applied, and neither is the one whose first
        // value is 1 although its last is 20. The first update stays.
        assertSame(newer, mc.playerInfo.position);
        int[] n = {0, 0};
        // Counts notifications. Setting the extras must notify exactly once, giving n[0] == 1.
        host.listener = (ControllerListener) () -> n[0]++;
        mc.commandButtons = ImmutableList.copyOf(List.of(new SessionButton(PlaybackService.CUSTOM_COMMAND, 0)));
        Bundle extras = new Bundle();
        new SwitchDispatcher(extras, 5).runOnController(mc);
        assertSame(extras, mc.sessionExtras);
        PlayerBridge bridge = new PlayerBridge();
        bridge.listeners.add(state -> n[1] = state);
        bridge.setState(new PlayerInfoState(3));
        // n[1] is 3 only if setState passed the new state to the listener.
        assertArrayEquals(new int[] {1, 3}, n);
    }
}
