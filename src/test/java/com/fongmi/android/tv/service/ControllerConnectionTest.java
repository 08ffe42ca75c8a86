package com.fongmi.android.tv.service;

import static org.junit.Assert.*;

import android.os.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.ui.binding.LayoutBinding;
import session.*;

@RunWith(RobolectricTestRunner.class)
public class ControllerConnectionTest {
    PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();
    LayoutBinding manager = s.stub.controllerManager;
    int sequence = -1, disconnects;
    Bundle state;
    ControllerCallback callback = new Callback();
    ControllerInfo c = new ControllerInfo("app", 9, callback);

    class Callback extends Binder implements ControllerCallback {
        public IBinder asBinder() { return this; }
        public void onConnected(int q, Bundle b) { sequence = q; state = b; }
        public void onDisconnected(int q) { disconnects++; }
        public void onSessionResult(int q, CommandResult r) { sequence = q; }
    }

    @Test public void connectRegistersAndSendsStateReleasedSessionRefuses() {
        s.stub.connect(callback, c);
        assertTrue(manager.containsSession(c) && manager.containsPermission(c, PlaybackService.CUSTOM_COMMAND));
        assertEquals(0, sequence);
        assertTrue(state.getStringArrayList("sessionCommands").contains("50004/"));
        assertNotNull(state.getBundle("sessionExtras"));
        s.stub.connect(callback, c);
        assertEquals(1, sequence);
        assertEquals(1, manager.getSessionValues().size());
        s.session.release();
        ControllerInfo late = new ControllerInfo("late", 9, callback);
        s.stub.connect(callback, late);
        assertFalse(manager.containsSession(late));
        assertEquals(1, disconnects);
        assertTrue(s.stub.pendingControllers.isEmpty());
    }

    @Test public void queuedCommandsRunThenFlush() {
        s.stub.connect(callback, c);
        List<String> ran = new ArrayList<>();
        manager.addToCommandQueue(c, 5, () -> { ran.add("a"); return com.bumptech.glide.g_2.q(null); });
        manager.flushSession(c);
        assertEquals(List.of("a"), ran);
        assertTrue(s.session.finishedCommands.contains(5));
    }
}
