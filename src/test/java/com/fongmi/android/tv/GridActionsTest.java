/*
 * Checks what clicking and long-pressing items of VodActivity's running grid do, using Start's
 * helpers to serve the sites and launch an activity whose grid already has rows. A folder item
 * puts a new grid over the old one, and back brings the old one back. An action item shows a
 * toast, and a plain item starts VideoActivity with the vod's key, id and name. On a grid built
 * for site b with type "1", the same plain item starts CollectActivity instead. The last tests
 * cover header visibility on focus and which transaction a SwitchConsumer accepts.
 */
package com.fongmi.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.stream.SwitchConsumer;
import app.ui.vod.VodGridFragment;

import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;

import fragments.ChildFragments;
import fragments.Transaction;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SiteServer;

// What pressing a vod of the running grid does.
@RunWith(RobolectricTestRunner.class)
public class GridActionsTest {

    private SiteServer server;
    private VodActivity activity;
    private VodGridFragment grid;

    @Before
    public void start() throws Exception {
        // The server must be up before launch, since launch loads the config from the URL that
        // serve sets.
        server = Start.serve();
        activity = Start.launch();
        // The first grid is kept so later asserts can test identity against whatever
        // activity.grid() returns.
        grid = activity.grid();
    }

    @After
    public void stop() { server.stop(); }

    @Test
    public void folderOpensOverTheGridAndBackReturns() throws Exception {
        Start.find(grid.getView(), "Box Set").performClick();
        // Waits until grid() returns a different fragment and that fragment has its item rows.
        Start.idle(() -> activity.grid() != grid && Start.hasRows(activity.grid()));
        assertEquals("box", activity.grid().args.getString("typeId"));
        assertNotNull(Start.find(activity.grid().getView(), "Part 1"));
        // The old grid is only hidden, not removed, which is why back can restore the very same
        // instance.
        assertEquals(View.GONE, grid.getView().getVisibility());
        assertEquals(1, activity.folders);
        assertTrue(grid.focusedOnTop);
        activity.onBackPressed();
        assertSame(grid, activity.grid());
        assertEquals(View.VISIBLE, grid.getView().getVisibility());
        // Back closes the folder instead of finishing the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void actionShowsItsAnswer() throws Exception {
        Start.find(grid.getView(), "News").performClick();
        Start.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Site A: refresh done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainItemOpensDetailsOrOnIndexSiteSearch() throws Exception {
        Start.find(grid.getView(), "Movie 1").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a", intent.getStringExtra("key"));
        assertEquals("a1-1", intent.getStringExtra("id"));
        assertEquals("Movie 1", intent.getStringExtra("name"));
        // Opening a plain item from the grid passes no mark extra.
        assertNull(intent.getStringExtra("mark"));
        // This grid is built for site b and type "1", added through a Transaction on the host's
        // child fragments and committed, then awaited until its rows load.
        VodGridFragment index = VodGridFragment.newInstance("b", "1", null, new HashMap<>(), false);
        Transaction ft = new Transaction(activity.host.childFragments());
        ft.add(2131427561, index, null, 1);
        ft.commit(false);
        Start.idle(() -> Start.hasRows(index));
        Start.find(index.getView(), "Movie 1").performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Movie 1", intent.getStringExtra("keyword"));
    }

    @Test
    public void longPressSearchesPlainItemsOnly() {
        // performLongClick returns true only when the item handled the press. A plain item handles
        // it by starting a search for its own name.
        assertTrue(Start.find(grid.getView(), "Movie 2").performLongClick());
        assertEquals("Movie 2", shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));
        assertFalse(Start.find(grid.getView(), "Box Set").performLongClick());
        assertFalse(Start.find(grid.getView(), "News").performLongClick());
        // The first started intent was already taken above, so null here proves the folder and the
        // action started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void focusShowsOrHidesTheHeaders() {
        // onFocusRequest(false) hides the type headers, and back then shows them again rather than
        // finishing.
        grid.onFocusRequest(false);
        assertEquals(View.GONE, activity.types.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.types.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void hideTakesOnlyFragmentsOfItsManager() {
        Transaction ft = new Transaction(activity.host.childFragments());
        // On a transaction of the host's own child fragments, the consumer records one op with cmd
        // 4. On a transaction of another ChildFragments, the consumer throws
        // IllegalStateException.
        new SwitchConsumer(ft, 9).accept(grid);
        assertEquals(4, ft.ops.get(0).cmd);
        assertThrows(IllegalStateException.class, () -> new SwitchConsumer(new Transaction(new ChildFragments(activity, null)), 9).accept(grid));
    }
}
