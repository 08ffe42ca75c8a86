package com.fongmi.android.tv.service;

import static org.junit.Assert.*;

import android.os.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.ui.vod.SwitchDispatcher;
import collect.ImmutableList;
import lang.VoidResult;
import session.*;
import util.ErrorSink;

@RunWith(RobolectricTestRunner.class)
public class ControllerSideTest {
    PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();
    ControllerHost host = new ControllerHost(new Handler(Looper.getMainLooper()));
    ControllerImpl mc = new ControllerImpl(s, new TokenInfo(1, 0, 9, "app", null, null, null), host);
    LocalControllerCallback cb = new LocalControllerCallback(mc);
    ControllerInfo c = new ControllerInfo("app", 9, cb);

    void connect() { s.stub.connect(cb, c); Shadows.shadowOf(Looper.getMainLooper()).idle(); }

    @Test public void connectOnceThenPositionsExtrasTasksEvents() {
        connect();
        assertTrue(mc.isConnected() && host.future.isDone() && !host.released);
        PlayerInfo info = mc.playerInfo;
        connect();
        assertTrue(host.released);
        assertSame(info, mc.playerInfo);
        PositionState newer = new PositionState(0, 0, -1, -1, 10);
        new SwitchDispatcher(newer, 4).runOnController(mc);
        new SwitchDispatcher(new PositionState(0, 0, -1, -1, 5), 4).runOnController(mc);
        new SwitchDispatcher(new PositionState(1, 0, -1, -1, 20), 4).runOnController(mc);
        assertSame(newer, mc.playerInfo.position);
        int[] n = {0, 0};
        host.listener = (ControllerListener) () -> n[0]++;
        mc.commandButtons = ImmutableList.copyOf(List.of(new SessionButton(PlaybackService.CUSTOM_COMMAND, 0)));
        Bundle extras = new Bundle();
        new SwitchDispatcher(extras, 5).runOnController(mc);
        assertSame(extras, mc.sessionExtras);
        List<Object> got = new ArrayList<>();
        assertSame(VoidResult.INSTANCE, new SwitchDispatcher(new SwitchDispatcher((ErrorSink<Object>) got::add, 0), 1).runOnSession(s.session, c, 7));
        assertEquals(List.of(s.session.player), got);
        PlayerBridge bridge = new PlayerBridge();
        bridge.listeners.add(state -> n[1] = state);
        bridge.setState(new PlayerInfoState(3));
        assertArrayEquals(new int[] {1, 3}, n);
    }
}
