/*
 * Tests PlaybackService's custom commands, library lookups, subscriptions and session tasks. The
 * instance block runs before every test. It registers controller c with the commands that
 * onConnect grants and makes k the only site. It then clears the cache and creates VideoActivity
 * for vod 1 of k, which the lookups expect to find under media id a. Controller no is never
 * registered, so its requests serve as the refused case.
 */
package com.fongmi.android.tv.service;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.browse.MediaBrowser.MediaItem;
import android.os.*;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.dispatch.DispatchRunnable;
import app.ui.vod.SwitchDispatcher;
import base.ValueConsumer;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import compat.*;
import config.VodConfig;
import concurrent.*;
import player.Commands;
import session.*;
import store.Cache;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();
    ControllerInfo c = new ControllerInfo("app", 9, null), no = new ControllerInfo("b", 9, null);
    /**
     * a is the media id the tests expect for vod "1" of site "k".
     */
    String repeat = PlaybackService.CUSTOM_COMMAND.customAction, a = "VS:k|1";

    // The library holds the vod that the user opened.
    {
        // Registers c with the session commands that onConnect returns for it and with no player
        // commands.
        s.commandChecker.addController(c, c, s.onConnect(s.session, c).sessionCommands, Commands.EMPTY);
        Site site = new Site();
        site.key = "k";
        VodConfig.instance.sites = List.of(site);
        // Clearing the cache leaves only the entry made by the activity below.
        Cache.ENTRIES.clear();
        Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("key", "k").putExtra("id", "1").putExtra("name", "A")).create();
    }

    /**
     * Runs the custom action through the session as controller c, blocks on the returned Future
     * and gives its result code.
     */
    int code(String action) throws Exception { return ((CommandResult) ((Future) new SwitchDispatcher(true, new SessionCommand(null, action), null).runOnSession(s.session, c, 1)).get()).resultCode; }

    @Test public void repeatToggles() throws Exception {
        CommandResultSink ok = new CommandResultSink(), other = new CommandResultSink(), refused = new CommandResultSink();
        new DispatchRunnable(s, c, ok, null, repeat).run();
        new DispatchRunnable(s, c, other, null, "x").run();
        new DispatchRunnable(s, no, refused, null, repeat).run();
        // c's repeat action turns repeating on, while an unknown action and a request from no both
        // end in error.
        assertTrue(s.holder.isRepeating() && !ok.error && other.error && refused.error);
        assertEquals(0, code(repeat));
        assertFalse(s.holder.isRepeating());
        // Sending repeat again turns it off with code 0, and an unknown action gives -6.
        assertEquals(-6, code("x"));
    }

    @Test public void itemsAndSubscriptions() throws Exception {
        ResultSink found = new ResultSink(), missing = new ResultSink(), refused = new ResultSink();
        // Here, code 8 looks items up by id and code 6 subscribes. Unknown or refused requests are
        // still sent, with a null result, and only the known id a stays subscribed.
        new DispatchRunnable(s, c, a, found, 8).run();
        new DispatchRunnable(s, c, "zz", missing, 8).run();
        new DispatchRunnable(s, no, a, refused, 8).run();
        new DispatchRunnable(s, c, a, new Bundle(), 6).run();
        new DispatchRunnable(s, c, "zz", new Bundle(), 6).run();
        // Before asserting, waits on an empty worker task and then drains the main looper.
        s.worker.submit(() -> {}).get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A", ((MediaItem) found.result).getDescription().getTitle());
        assertTrue(missing.sent && missing.result == null && refused.sent && refused.result == null);
        assertEquals(Set.of(a), s.session.subscriptions.keySet());
        // The root listing starts with the opened vod.
        s.onLoadChildren("", found = new ResultSink());
        assertEquals(a, ((MediaItem) ((List) found.result).get(0)).getMediaId());
        ResultFuture art = new ResultFuture();
        new QueueTask(s.session.legacyStub).update(new ArrayList<>(Collections.nCopies(2, Cache.ENTRIES.get(a))), new ArrayList<>(Arrays.asList(null, art)));
        // The queue stays unset while the second entry's artwork future is still pending.
        assertNull(s.session.sessionCompat.queue);
        art.set(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Completing the artwork fills the queue, and index 1 carries that bitmap as its icon.
        assertSame(art.get(), s.session.sessionCompat.queue.get(1).description.getIconBitmap());
    }

    @Test public void sessionTasks() {
        SettableResult done = new SettableResult(), failed = new SettableResult();
        List<Object> got = new ArrayList<>();
        PlayerTask task = (p, ci, items) -> got.addAll(items);
        // Code 15 adds the value, here null, to got and completes done. The consumer that throws
        // leaves failed with an ExecutionException.
        new DispatchRunnable(s.session, done, (ValueConsumer<Object>) got::add, null, 15).run();
        new DispatchRunnable(s.session, failed, (ValueConsumer<Object>) v -> { throw new IllegalStateException(); }, null, 15).run();
        new DispatchRunnable(s.session, task, c, List.of("x"), 16).run();
        s.session.release();
        // After release, a task is not run, so "y" never joins got.
        new DispatchRunnable(s.session, task, c, List.of("y"), 16).run();
        assertThrows(ExecutionException.class, failed::get);
        assertEquals(Arrays.asList(null, "x"), got);
        assertTrue(done.isDone());
    }
}
