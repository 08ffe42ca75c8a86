/*
 * Runs CollectActivity under Robolectric against a local SiteServer and checks how many result
 * tabs a search builds. Each test first points the VOD config at the server and loads it. It then
 * opens the activity with a keyword extra and waits on the main looper until the adapter settles.
 * Item 0 of the pager is a tab that stays even when no site finds anything.
 */
package com.fongmi.android.tv;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import app.ui.vod.CollectFragment;

import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.ui.activity.CollectActivity;

import config.VodConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SiteServer;

// A search over the two stand-in sites; each site that finds something becomes a tab.
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private SiteServer server;

    @Before
    public void serve() throws Exception {
        // This must come before load, because Start.serve is what sets the config URL to this
        // server.
        server = Start.serve();
        VodConfig.instance.load();
    }

    @After
    public void stop() { server.stop(); }

    private static CollectActivity open(String keyword) {
        return Robolectric.buildActivity(CollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class).putExtra("keyword", keyword)).setup().get();
    }

    /**
     * This instantiates pager position 0, the tab that exists even when there are no results, so
     * its adapter can be counted.
     */
    private static CollectFragment all(CollectActivity activity) { return (CollectFragment) activity.binding.pager.getAdapter().instantiate((ViewGroup) activity.binding.pager, 0); }

    @Test
    public void eachSiteWithFindsAddsATab() throws Exception {
        CollectActivity activity = open("movie");
        // Both sites answer before the main thread runs again; each answer still gets its tab.
        Thread.sleep(2000);
        // Three items means the fixed first tab plus one tab for site a and one for site b.
        Start.idle(() -> activity.collectAdapter.items.size() == 3);
        assertEquals("a", ((Collect) activity.collectAdapter.items.get(1)).site.getKey());
        assertEquals(23, ((Collect) activity.collectAdapter.items.get(1)).list.size());
        assertEquals("b", ((Collect) activity.collectAdapter.items.get(2)).site.getKey());
        // The first tab is expected to hold 27 items, while site a's own tab holds 23, so it holds
        // more than site a's finds alone.
        assertEquals(27, all(activity).adapter.size());
        assertEquals(3, activity.binding.pager.count);
        assertEquals(3, activity.binding.tabs.list.getChildCount());
    }

    @Test
    public void noFindsAddNoTab() throws Exception {
        // A keyword that matches nothing and an empty keyword are both expected to leave only the
        // fixed first tab, with an empty list.
        CollectActivity none = open("zzz"), blank = open("");
        Thread.sleep(500);
        // With a condition that is already true, idle skips its polling loop and only drains the
        // main looper once.
        Start.idle(() -> true);
        for (CollectActivity activity : new CollectActivity[]{none, blank}) {
            assertEquals(1, activity.collectAdapter.items.size());
            assertEquals(0, all(activity).adapter.size());
        }
    }
}
