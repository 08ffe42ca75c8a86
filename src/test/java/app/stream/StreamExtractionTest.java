package app.stream;

import static org.junit.Assert.*;

import com.grack.nanojson.JsonObject;
import app.adapters.*;
import java.util.*;
import media.TrackSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import p0.u0_2;

@RunWith(RobolectricTestRunner.class)
public class StreamExtractionTest {

    static JsonObject json(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) json.put((String) pairs[i], pairs[i + 1]);
        return json;
    }

    static Object lockup(String type) { return new MappingFunction(null, 2).apply(json("lockupViewModel", json("contentType", "LOCKUP_CONTENT_TYPE_" + type))); }

    static ContentInfo info(String content, boolean isUrl, String resolution) {
        F6.b_2 itag = new F6.b_2();
        itag.i = m6.e_2.M4A;
        itag.o = resolution;
        ContentInfo info = new ContentInfo(content, itag);
        info.external = isUrl;
        return info;
    }

    static int key(int mode, Object item) { return new IntExtractor(mode).applyAsInt(item); }

    @Test
    public void relatedItems() {
        assertTrue(new MappingFunction(new d6.S_2(), 2).apply(json("compactVideoRenderer", json("videoId", "v"))) instanceof G6.m_2);
        assertTrue(lockup("PLAYLIST") instanceof G6.d_2 && lockup("PODCAST") instanceof G6.d_2 && lockup("VIDEO") instanceof G6.p_2);
        assertNull(lockup("SHORTS"));
        JsonObject stream = json(), url = json();
        x6.a_2 entry = (x6.a_2) new MappingFunction(stream, 10).apply(Map.entry("hls", url));
        assertTrue(entry.stream == stream && entry.key.equals("hls") && entry.url == url);
    }

    @Test
    public void audioAndVideoStreams() {
        G6.l_2 page = new G6.l_2();
        MappingFunction audio = new MappingFunction(page, 3);
        VideoStreamMapper video = new VideoStreamMapper(page, true);
        page.q = 2;
        assertEquals(1, ((I6.e_2) audio.apply(info("a", true, null))).delivery);
        assertEquals(2, ((I6.e_2) audio.apply(info("a", false, null))).delivery);
        I6.n_2 hd = (I6.n_2) video.apply(info("v", true, "720p60"));
        assertTrue(hd.delivery == 1 && hd.videoOnly);
        for (int q : new int[]{4, 6}) {
            page.q = q;
            assertEquals(2, ((I6.e_2) audio.apply(info("a", true, null))).delivery);
        }
        assertEquals(2, ((I6.e_2) video.apply(info("v", true, "720p60"))).delivery);
        assertTrue(assertThrows(IllegalStateException.class, () -> video.apply(info(null, true, ""))).getMessage().startsWith("The content of the video"));
        ContentInfo french = info("a", true, null);
        Optional.of(Locale.FRENCH).ifPresent(new SwitchConsumer(french.stream, 2));
        assertEquals(Locale.FRENCH, ((I6.b_2) audio.apply(french)).locale);
    }

    @Test
    public void collectors() {
        m6.g_2 collector = new m6.g_2();
        List.of(new G6.b_2(json("title", "Mix", "playlistId", "p")), new G6.b_2(json("playlistId", "q")),
                new G6.m_2(json("title", "Ad", "videoId", "a", "adBadge", json()), null), new G6.m_2(json("title", "Clip", "videoId", "v"), null))
                .forEach(new SwitchConsumer(collector, 0));
        assertEquals("Clip", collector.b.get(1).name);
        assertTrue(collector.b.size() == 2 && collector.errors.size() == 1);
        I6.k_2 streams = new I6.k_2();
        List.of(new u6.c_2(json("url", "u1")), new u6.c_2(json("title", "T", "url", "u2"))).forEach(new SwitchConsumer(streams, 24));
        assertTrue(streams.b.get(0).id.equals("u2") && streams.errors.size() == 1);
        G6.l_2 page = new G6.l_2();
        ArrayList<Object> list = new ArrayList<>();
        Arrays.asList("720p", "720p", "1080p").forEach(r -> new SwitchConsumer(list, 1).accept(new VideoStreamMapper(page, false).apply(info(r, true, r))));
        assertEquals(2, list.size());
    }

    @Test
    public void freshObjects() {
        String[] messages = {"thumbnailOverlayBadgeViewModel", "thumbnailBadgeViewModel", "uploader name", "uploader name"};
        for (int k = 0; k < 4; k++) assertEquals("Could not get " + messages[k], ((p6.f_2) new ObjectFactory(k == 3 ? 99 : k).get()).getMessage());
        Object[] made = new Object[16];
        for (int k = 3; k < 16; k++) made[k] = new ObjectFactory(k).get();
        assertTrue(made[3] instanceof N4.Z_2 && made[4] instanceof N4.j0_2 && made[5] instanceof N4.l0 && made[11] instanceof org.jsoup.select.Elements);
        assertTrue(((java.lang.ref.SoftReference<?>) made[6]).get() instanceof ArrayDeque && made[12] instanceof WeakHashMap);
        assertEquals(1024 + 2 + 512 + 2048, ((StringBuilder) made[7]).capacity() + ((char[]) made[8]).length + ((String[]) made[9]).length + ((char[]) made[10]).length);
        assertTrue(((Iterator<?>) made[13]).next() instanceof org.jsoup.nodes.TextNode && made[14] instanceof com.fongmi.android.tv.bean.Epg);
        assertNotSame(made[15], new ObjectFactory(15).get());
    }

    @Test
    public void trackKeys() {
        TrackSet audio = new TrackSet(1, 3), video = new TrackSet(2, 1);
        u0_2 group = new u0_2(audio);
        F6.d_2 run = new F6.d_2();
        run.c = 7;
        Object hd = new VideoStreamMapper(new G6.l_2(), false).apply(info("v", true, "1080p60"));
        assertEquals(List.of(3, 7, 7, 1080, 60, 4), List.of(key(0, group), key(1, run), key(2, run), key(3, hd), key(4, hd), key(9, new e6.o_2(4))));
        assertTrue(new IntMatchPredicate(1, 0).test(group) && !new IntMatchPredicate(2, 0).test(group));
        assertEquals(new RowKey(group, 2), new RowKey(group, 2));
        assertEquals(new RowKey(group, 2).hashCode(), new RowKey(group, 2).hashCode());
        assertEquals("RowKey[a=" + group + ", b=2]", new RowKey(group, 2).toString());
        p0.s0_2 builder = new p0.s0_2();
        Map.of(0, audio, 1, video).forEach(new ResultCollector(new HashMap<>(Map.of(0, 2)), builder));
        assertEquals(List.of(2), builder.overrides.get(audio).tracks);
        assertTrue(builder.overrides.get(video).tracks.isEmpty());
    }
}
