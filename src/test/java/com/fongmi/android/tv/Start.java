/*
 * Holds the helpers the other tests share and one test that walks through the app's start. serve
 * points the VOD config at a new local SiteServer, launch and home build activities, and idle
 * waits for a condition while advancing the paused main looper. find and texts walk the visible
 * view tree. The start test opens the home screen, clicks Browse, and starts the activity the
 * click asked for. It prints and closes the message dialog, then lays out, prints and draws the
 * screen into a PNG. The landscape 960x540dp qualifier and native graphics mode give the drawn
 * bitmap real pixels at that size.
 */
package com.fongmi.android.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.vod.VodGridFragment;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;

import config.VodConfig;

import dialog.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.SiteServer;

// The app's start: the stand-in sites are served, the home screen launched and printed, its site's button clicked, the
// site's message printed and closed, and the grid screen printed and saved to target/start.png.
// Run by the README's start command; the tests use its helpers.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class Start {

    public static SiteServer serve() throws Exception {
        SiteServer server = new SiteServer();
        // Any VodConfig load must come after this call, or it reads from a different URL.
        VodConfig.setUrl(server.url() + "config");
        return server;
    }

    /**
     * Polls up to 300 times, each time sleeping 10 ms of real time and then running 20 ms of
     * main-looper time. That is at most about 3 s real and 6 s looper time. The real sleep lets
     * background threads such as the server's answer. If the condition never holds, idle returns
     * without failing, and the caller's asserts report the problem.
     */
    public static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Runs whatever is due even when the condition held at the first check, which is why
        // idle(() -> true) drains the looper exactly once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Item rows are in, after any filter rows.
    public static boolean hasRows(VodGridFragment grid) { return grid != null && grid.rowAdapter != null && grid.rowAdapter.size() > (grid.hasFilters ? grid.filters.size() : 0); }

    public static VodActivity launch() throws InterruptedException {
        VodActivity activity = Robolectric.buildActivity(VodActivity.class).setup().get();
        // Rows alone are not enough, because the pager may still be loading more pages.
        idle(() -> hasRows(activity.grid()) && !activity.grid().pager.loading);
        return activity;
    }

    // The shown TextView whose text is name, or name followed by its remarks.
    public static TextView find(View view, String name) {
        // A hidden view hides its whole subtree, so text in a GONE grid is never found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // For example, name "Movie 1" matches "Movie 1" and "Movie 1 (HD)" but not "Movie 10".
        if (view instanceof TextView && (((TextView) view).getText().toString().equals(name) || ((TextView) view).getText().toString().startsWith(name + " ("))) return (TextView) view;
        // The loop condition doubles as the type check, so a view that is not a ViewGroup has zero
        // iterations. The search is depth-first, and the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View view, TreeMap<Integer, List<String>> rows) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Keeps visible TextViews that have height and start above the bottom of the root. The key
        // is the on-screen top, so the TreeMap sorts rows from top to bottom, and views with the
        // same top join one row in tree order.
        if (view instanceof TextView && view.getHeight() > 0 && at[1] < view.getRootView().getHeight()) rows.computeIfAbsent(at[1], y -> new ArrayList<>()).add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), rows);
    }

    // The launcher as a user starts it: the home screen, titled once the config is loaded.
    public static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The title stays empty until the config has loaded.
        idle(() -> home.binding.title.length() > 0);
        return home;
    }

    // Clicks the home button with this label and starts the activity that it asks for.
    public static Activity open(HomeActivity home, String label) throws Exception {
        // If no view has the label, find returns null and this throws NullPointerException.
        find(home.getWindow().getDecorView(), label).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Robolectric only records started intents, so the activity named by the intent is built
        // here with that same intent.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(View root) {
        TreeMap<Integer, List<String>> rows = new TreeMap<>();
        texts(root, rows);
        rows.values().forEach(row -> System.out.println(String.join(" | ", row)));
    }

    @Test
    public void start() throws Exception {
        SiteServer server = serve();
        HomeActivity home = home();
        print(home.getWindow().getDecorView());
        VodActivity activity = (VodActivity) open(home, "Browse");
        // The site's message dialog is awaited too, since it is printed next.
        idle(() -> hasRows(activity.grid()) && !activity.grid().pager.loading && activity.dialogs.dialog != null);
        MessageDialog dialog = (MessageDialog) activity.dialogs.dialog;
        System.out.println("Dialog: " + dialog.title + ": " + dialog.message);
        dialog.dismissInternal(false, false);
        // Drains the looper so work posted by the dismissal runs before the screen is printed.
        idle(() -> true);
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels, height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at the display's exact pixels, so the printed
        // rows and the PNG match that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, so the target folder must exist
        // there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        server.stop();
    }
}
