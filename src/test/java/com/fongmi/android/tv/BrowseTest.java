package com.fongmi.android.tv;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.vod.VodGridFragment;

import dialog.MessageDialog;

import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.SiteServer;

// The start's category grid, page by page (the stand-in serves 9 vods a page; "Movies" has 25).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class BrowseTest {

    private SiteServer server;

    @Before
    public void serve() throws Exception { server = Start.serve(); }

    @After
    public void stop() { server.stop(); }

    private static int size(ArrayObjectAdapter rows, int row) { return ((ListRow) rows.get(row)).getAdapter().size(); }

    // D-pad down from row to row scrolls the grid; at its end the next page comes, up to the last one.
    @Test
    public void browsesPageByPage() throws Exception {
        VodActivity activity = Start.launch();
        VodGridFragment grid = activity.grid();
        // The filter row, then page 1 as rows of 4, 4, 1; with fewer than 5 rows page 2 came at once, topping the last row up.
        assertEquals(6, grid.rowAdapter.size());
        assertEquals(4, size(grid.rowAdapter, 3));
        assertEquals(2, size(grid.rowAdapter, 5));
        assertEquals(0, ((ProgressLayout) grid.binding.progress).state);
        // The first D-pad key leaves touch mode; each D-pad down moves the focus as the window does for it, down to the last row.
        ((View) grid.binding.grid).requestFocusFromTouch();
        for (View next; (next = activity.getWindow().getDecorView().findFocus().focusSearch(View.FOCUS_DOWN)) != null; Start.idle(() -> !grid.pager.loading)) next.requestFocus(View.FOCUS_DOWN);
        assertEquals(3, grid.pager.page);
        assertEquals(8, grid.rowAdapter.size());
        assertEquals(4, size(grid.rowAdapter, 5));
        assertEquals(1, size(grid.rowAdapter, 7));
        assertFalse(grid.pager.hasMore);
    }

    // A gradual pull at the grid's top clears the rows after the filter row and asks for page 1 again.
    @Test
    public void pullRefreshesFromPageOne() throws Exception {
        VodGridFragment grid = Start.launch().grid();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) grid.binding.refresh;
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 10; i++) refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, 100, 50 + 15 * i, 0));
        assertEquals(1, grid.rowAdapter.size());
        assertTrue(refresh.isRefreshing());
        Start.idle(() -> Start.hasRows(grid) && !grid.pager.loading);
        assertEquals(6, grid.rowAdapter.size());
        assertEquals(2, grid.pager.page);
        assertFalse(refresh.isRefreshing());
    }

    // The home site's message shows in a dialog titled with its name; OK closes it.
    @Test
    public void siteMessageShowsInADialog() throws Exception {
        VodActivity activity = Start.launch();
        MessageDialog dialog = (MessageDialog) activity.dialogs.dialog;
        assertEquals(activity.getString(0x7F130249, "Site A") + " Welcome: Movies has new titles every week.", dialog.title + " " + dialog.message);
        assertTrue(dialog.dialog.isShowing());
        ((AlertDialog) dialog.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.idle(() -> true);
        assertFalse(dialog.dialog.isShowing());
        assertNull(activity.dialogs.dialog);
    }

    private static int count(VodGridFragment grid, String remarks) {
        int count = 0;
        for (int row = 1; row < grid.rowAdapter.size(); row++) {
            for (int i = 0; i < size(grid.rowAdapter, row); i++, count++) if (remarks != null) assertEquals(remarks, ((Vod) ((ListRow) grid.rowAdapter.get(row)).getAdapter().get(i)).getRemarks());
        }
        return count;
    }

    // A value clicked in the filter row (the grid's first) is marked and sent with page 1; "All" sends no filter.
    @Test
    public void filterValueFiltersTheGrid() throws Exception {
        VodGridFragment grid = Start.launch().grid();
        View filters = ((RecyclerView) grid.binding.grid).list.getChildAt(0);
        Start.find(filters, "2023").performClick();
        Start.idle(() -> Start.hasRows(grid) && !grid.pager.loading);
        assertEquals("[2023]", Start.find(filters, "[2023]").getText().toString());
        assertEquals(11, count(grid, "2023"));
        Start.find(filters, "All").performClick();
        Start.idle(() -> Start.hasRows(grid) && !grid.pager.loading);
        assertEquals("[All]", Start.find(filters, "[All]").getText().toString());
        assertEquals(18, count(grid, null));
    }

    @Test
    public void emptyCategoryShowsEmptyState() throws Exception {
        VodActivity activity = Start.launch();
        Start.find(activity.types, "Empty").performClick();
        Start.idle(() -> activity.grid() != null && "3".equals(activity.grid().args.getString("typeId")) && !activity.grid().pager.hasMore);
        assertEquals(0, activity.grid().rowAdapter.size());
        assertEquals(1, ((ProgressLayout) activity.grid().binding.progress).state);
    }
}
