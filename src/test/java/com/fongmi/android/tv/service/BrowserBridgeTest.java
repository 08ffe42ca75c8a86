package com.fongmi.android.tv.service;

import static org.junit.Assert.*;

import android.content.Intent;
import android.service.media.MediaBrowserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BrowserBridgeTest {
    @Test public void rootThroughSession() {
        PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();
        MediaBrowserService platform = (MediaBrowserService) s.impl.field;
        assertNotNull(s.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE)));
        assertEquals("root", platform.onGetRoot("car", 1000, null).getRootId());
        assertEquals("car", s.commandChecker.getSessionValues().get(0).packageName);
        assertThrows(IllegalStateException.class, s.impl::getSessionToken);
    }
}
