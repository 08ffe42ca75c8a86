/*
 * Exercises the SwitchConsumer, IntExtractor and MappingFunction adapters, each of which picks its
 * behaviour from an integer kind passed with a target. It also covers a few screens reached from
 * the launcher. Each test builds small bean graphs, feeds them through one kind and asserts the
 * effect on the target, so renumbering a kind shows up here as a failed assertion.
 */
package app.stream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.*;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import app.adapters.*;
import com.fongmi.android.tv.Start;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.ui.activity.*;
import com.xunlei.downloadlib.parameter.*;
import config.*;
import java.io.File;
import java.util.*;
import java.util.function.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import server.SiteServer;
import util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class AppCallbacksTest {

    @Test
    public void selections() {
        Live live = new Live(), other = new Live();
        live.name = "A";
        other.name = "B";
        LiveConfig lives = new LiveConfig();
        lives.current = live;
        // Kind 21 marks the live that is the config's current one as selected and leaves the other
        // unselected.
        List.of(live, other).forEach(new SwitchConsumer(lives, 21));
        Site site = new Site(), home = new Site();
        site.key = "s";
        home.key = "h";
        SiteConfig sites = new SiteConfig();
        sites.current = home;
        // A site without a key is simply not selected.
        List.of(site, home, new Site()).forEach(new SwitchConsumer(sites, 22));
        assertTrue(live.selected && !other.selected && home.selected && !site.selected);
        Result result = new Result();
        result.filters.put("1", List.of(new Filter()));
        var movies = new com.fongmi.android.tv.bean.Class();
        var shows = new com.fongmi.android.tv.bean.Class();
        movies.typeId = "1";
        shows.typeId = "2";
        // Kind 20 gives each class the filter list stored under its typeId, by identity; a typeId
        // with no entry leaves filters null.
        List.of(movies, shows).forEach(new SwitchConsumer(result, 20));
        assertTrue(movies.filters == result.filters.get("1") && shows.filters == null);
        Keep keep = new Keep();
        keep.config = "b";
        Config a = new Config(), b = new Config();
        a.id = 1;
        a.url = "a";
        b.id = 2;
        b.url = "b";
        // Kind 13 sets keep.cid to the id of the config whose url equals keep.config, which here
        // is b's 2, whatever the list order.
        List.of(b, a).forEach(new SwitchConsumer(keep, 13));
        assertEquals(2, keep.cid);
        Episode ep = Episode.create("Ep 10", "", "u");
        var rules = List.of(new Episode.Rule(ep, "Ep 1"), new Episode.Rule(ep, "Ep 10"));
        // With IntExtractor kind 6 as the key, the rule targeting Ep 10 outranks the one targeting
        // Ep 1 for the episode named Ep 10.
        assertEquals("Ep 10", Collections.max(rules, Comparator.comparingInt(new IntExtractor(6)::applyAsInt)).target());
        Device device = new Device();
        device.type = 2;
        // Kind 5 reads the device type unchanged.
        assertEquals(2, new IntExtractor(5).applyAsInt(device));
    }

    @Test
    public void settings() {
        // Kind 6 stores the float in a preference chosen by the setting's type: type 6 writes the
        // y offset and type 99 writes the x offset.
        for (int type : new int[]{6, 99}) new SwitchConsumer(new setting.DanmakuSetting(type), 6).accept((float) type);
        assertTrue(Prefs.getFloat("danmaku_projection_offset_y", 0) == 6 && Prefs.getFloat("danmaku_projection_offset_x", 0) == 99);
        // Kinds 7 and 8 pass the float on truncated toward zero, so 2.9 arrives as 2 at both the
        // long and the int consumer.
        new SwitchConsumer((LongConsumer) v -> assertEquals(2, v), 7).accept(2.9f);
        new SwitchConsumer((IntConsumer) v -> assertEquals(2, v), 8).accept(2.9f);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // Clicking the widget frame opens a choice dialog, and picking item 2 sets the summary to
        // 1.5.
        activity.findViewById(android.R.id.widget_frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("1.5", ((TextView) activity.findViewById(android.R.id.summary)).getText().toString());
        var mic = new com.fongmi.android.tv.ui.custom.CustomMic(activity, null);
        // Kind 5 with true activates the mic view.
        new SwitchConsumer(mic, 5).accept(true);
        assertTrue(mic.isActivated());
        var view = new D6.DanmakuView();
        Danmaku danmaku = new Danmaku();
        danmaku.url = "d.xml";
        // Kind 19 posts the load instead of running it, so nothing is loaded until the main looper
        // is idled.
        new SwitchConsumer(view, 19).accept(danmaku);
        assertTrue(view.loaded.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("d.xml"), view.loaded);
    }

    @Test
    public void screens() throws Exception {
        // The launcher loads the config, is titled with the home site's name, and opens the other screens.
        SiteServer server = Start.serve();
        HomeActivity home = Start.home();
        server.stop();
        assertEquals("Site A", home.binding.title.getText().toString());
        File root = Environment.getExternalStorageDirectory(), dir = new File(root, "zz");
        dir.mkdirs();
        // One folder and one file at the storage root, plus a video inside the folder, give the
        // file list something to order.
        for (String name : new String[]{"zz.txt", "zz/b.mkv"}) new File(root, name).createNewFile();
        FileActivity files = (FileActivity) Start.open(home, "Files");
        ArrayAdapter names = (ArrayAdapter) files.getListAdapter();
        // The folder entry, marked by its trailing slash, is listed before the plain file.
        assertTrue(names.getPosition("zz/") >= 0 && names.getPosition("zz/") < names.getPosition("zz.txt"));
        LocalResourceActivity local = (LocalResourceActivity) Start.open(home, "Local media");
        // This file is created after the screen opened, so it is listed only because kind 16
        // rescans.
        new File(dir, "c.mp3").createNewFile();
        new SwitchConsumer(local, 16).accept(null);
        ArrayAdapter media = (ArrayAdapter) local.getListAdapter();
        // The rescan lists the video and audio files under the folder by absolute path and leaves
        // out the text file at the root.
        assertTrue(media.getPosition(dir + "/b.mkv") >= 0 && media.getPosition(dir + "/c.mp3") >= 0 && media.getPosition(root + "/zz.txt") < 0);
        // Kind 11 makes each given file appear in the platform's directory, and only that result
        // is checked.
        List.of(new File(root, "zz.txt")).forEach(new SwitchConsumer(new com.fongmi.chaquo.Platform(dir), 11));
        assertTrue(new File(dir, "zz.txt").exists());
        LinkedHashSet<String> set = new LinkedHashSet<>();
        // Kind 10 adds into the set, so the repeated b is kept once and insertion order gives b,
        // a.
        List.of("b", "a", "b").forEach(new SwitchConsumer(set, 10));
        List<Object> heard = new ArrayList<>(set);
        L3.k_2 listener = new L3.k_2() {
            public void b(A0.O_2 data) { heard.add(data); }
            public void d(String text) { heard.add(text); }
        };
        A0.O_2 data = new A0.O_2();
        // Kinds 3 and 4 hand the data object and then the text to the listener, which appends them
        // after the set's entries.
        new SwitchConsumer(data, 3).accept(listener);
        new SwitchConsumer("hi", 4).accept(listener);
        assertEquals(List.of("b", "a", data, "hi"), heard);
    }

    @Test
    public void mappings() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // MappingFunction kind 0 reads the key from the bundle.
        assertEquals("v", new MappingFunction(bundle, 0).apply("k"));
        // 3 << 20 bytes is 3 MiB, shown as 3.0 MB in the episode description, and the file's index
        // 4 becomes a query on a torrent URL built from the info's path.
        Object file = new MappingFunction(new TorrentInfo("/a.bt"), 5).apply(new TorrentFileInfo("e1", 3 << 20, 4));
        Episode ep = (Episode) new MappingFunction(null, 1).apply(file);
        assertEquals("e1|3.0 MB|torrent:///a.bt?index=4", ep.name + "|" + ep.desc + "|" + ep.url);
        // Kind 4 truncates 2.9 to 2 before applying the int function.
        assertEquals("2s", new MappingFunction((IntFunction<String>) i -> i + "s", 4).apply(2.9f));
        var node = new org.jsoup.nodes.TextNode("t");
        // Kind 6 returns the node itself when it is an instance of the given class.
        assertSame(node, new MappingFunction(org.jsoup.nodes.TextNode.class, 6).apply(node));
        MappingFunction proxy = new MappingFunction(null, 7);
        // Kind 7 maps http to an HTTP proxy and socks5 to a SOCKS proxy, each with an unresolved
        // address. Other schemes give null, and a URI without a port throws because the port -1 is
        // out of range for a socket address.
        assertEquals("HTTP @ 127.0.0.1/<unresolved>:8080", proxy.apply(Uri.parse("http://127.0.0.1:8080")).toString());
        assertEquals("SOCKS @ 127.0.0.1/<unresolved>:1080", proxy.apply(Uri.parse("socks5://127.0.0.1:1080")).toString());
        assertNull(proxy.apply(Uri.parse("ftp://127.0.0.1:21")));
        assertThrows(IllegalArgumentException.class, () -> proxy.apply(Uri.parse("http://127.0.0.1")));
        MappingFunction valid = new MappingFunction(new Live(), 8);
        // Kind 8 accepts a playlist header or a name,url line and rejects markup.
        assertEquals(List.of(true, true, false), List.of(valid.apply("#EXTM3U"), valid.apply("A,http://h/a"), valid.apply("<p>")));
    }
}
