/*
 * Covers the adapters as the stream extraction library uses them: turning JSON renderers into item
 * extractors, content infos into audio and video streams, collectors fed item by item, fresh
 * objects from ObjectFactory, and integer keys read from tracks. json builds small JSON objects by
 * hand, and info builds a content info with an M4A itag, so each test sets only the fields it
 * checks.
 */
package app.stream;

import static org.junit.Assert.*;

import androidx.media3.common.*;
import app.adapters.*;
import com.grack.nanojson.JsonObject;
import java.util.*;
import media.TrackSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.*;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor.MediaCCCLiveStreamMapperDTO;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.infoItems.MediaCCCStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.*;
import org.schabi.newpipe.extractor.services.youtube.extractors.*;
import org.schabi.newpipe.extractor.stream.*;

@RunWith(RobolectricTestRunner.class)
public class StreamExtractionTest {

    /**
     * Arguments alternate key and value, and every key must be a String.
     */
    static JsonObject json(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) json.put((String) pairs[i], pairs[i + 1]);
        return json;
    }

    /**
     * Wraps a lockup view model of the given content type and maps it with kind 2 and no time-ago
     * parser.
     */
    static Object lockup(String type) { return new MappingFunction(null, 2).apply(json("lockupViewModel", json("contentType", "LOCKUP_CONTENT_TYPE_" + type))); }

    /**
     * isUrl tells whether the content is a URL or inline, and resolution may be null for audio.
     */
    static ContentInfo info(String content, boolean isUrl, String resolution) {
        var itag = new ItagItem();
        itag.mediaFormat = MediaFormat.M4A;
        itag.resolutionString = resolution;
        var info = new ContentInfo(content, itag);
        info.isUrl = isUrl;
        return info;
    }

    /**
     * Runs IntExtractor with the given mode on one item.
     */
    static int key(int mode, Object item) { return new IntExtractor(mode).applyAsInt(item); }

    @Test
    public void relatedItems() {
        assertTrue(new MappingFunction(new TimeAgoParser(), 2).apply(json("compactVideoRenderer", json("videoId", "v"))) instanceof YoutubeStreamInfoItemExtractor);
        // Playlist and podcast lockups become mix-or-playlist extractors and video lockups become
        // stream extractors, while shorts get no extractor at all.
        assertTrue(lockup("PLAYLIST") instanceof YoutubeMixOrPlaylistLockupInfoItemExtractor && lockup("PODCAST") instanceof YoutubeMixOrPlaylistLockupInfoItemExtractor && lockup("VIDEO") instanceof YoutubeStreamInfoItemLockupExtractor);
        assertNull(lockup("SHORTS"));
        JsonObject stream = json(), url = json();
        // Kind 10 pairs the stream object with each entry's key and value, all by identity.
        var entry = (MediaCCCLiveStreamMapperDTO) new MappingFunction(stream, 10).apply(Map.entry("hls", url));
        assertTrue(entry.stream == stream && entry.key.equals("hls") && entry.url == url);
    }

    @Test
    public void audioAndVideoStreams() {
        var page = new YoutubeStreamExtractor();
        var audio = new MappingFunction(page, 3);
        var video = new VideoStreamMapper(page, true);
        // At stream type 2 a URL content gets delivery 1 and inline content gets 2, while types 4
        // and 6 give 2 even for a URL.
        page.streamType = 2;
        assertEquals(1, ((Stream) audio.apply(info("a", true, null))).delivery);
        assertEquals(2, ((Stream) audio.apply(info("a", false, null))).delivery);
        var hd = (VideoStream) video.apply(info("v", true, "720p60"));
        // A 720p60 video from the mapper built with true is video-only.
        assertTrue(hd.delivery == 1 && hd.videoOnly);
        for (int q : new int[]{4, 6}) {
            page.streamType = q;
            assertEquals(2, ((Stream) audio.apply(info("a", true, null))).delivery);
        }
        // The stream type is still 6 after the loop, so the video URL also gets delivery 2.
        assertEquals(2, ((Stream) video.apply(info("v", true, "720p60"))).delivery);
        // A null content with an empty resolution is refused with a message about the video
        // content.
        assertTrue(assertThrows(IllegalStateException.class, () -> video.apply(info(null, true, ""))).getMessage().startsWith("The content of the video"));
        ContentInfo french = info("a", true, null);
        // SwitchConsumer kind 2 stores the locale on the itag, and the audio stream built from
        // that itag carries it.
        Optional.of(Locale.FRENCH).ifPresent(new SwitchConsumer(french.itagItem, 2));
        assertEquals(Locale.FRENCH, ((AudioStream) audio.apply(french)).locale);
    }

    @Test
    public void collectors() {
        var collector = new InfoItemsCollector();
        List.of(new YoutubeMixOrPlaylistInfoItemExtractor(json("title", "Mix", "playlistId", "p")), new YoutubeMixOrPlaylistInfoItemExtractor(json("playlistId", "q")),
                new YoutubeStreamInfoItemExtractor(json("title", "Ad", "videoId", "a", "adBadge", json()), null), new YoutubeStreamInfoItemExtractor(json("title", "Clip", "videoId", "v"), null))
                .forEach(new SwitchConsumer(collector, 0));
        assertEquals("Clip", collector.itemList.get(1).name);
        assertTrue(collector.itemList.size() == 2 && collector.errors.size() == 1);
        var streams = new StreamInfoItemsCollector();
        // The item without a title goes to errors, so the first collected id is u2.
        List.of(new MediaCCCStreamInfoItemExtractor(json("url", "u1")), new MediaCCCStreamInfoItemExtractor(json("title", "T", "url", "u2"))).forEach(new SwitchConsumer(streams, 24));
        assertTrue(streams.itemList.get(0).id.equals("u2") && streams.errors.size() == 1);
        var page = new YoutubeStreamExtractor();
        ArrayList<Object> list = new ArrayList<>();
        // Kind 1 adds each mapped video stream, and the repeated 720p adds nothing, leaving two.
        Arrays.asList("720p", "720p", "1080p").forEach(r -> new SwitchConsumer(list, 1).accept(new VideoStreamMapper(page, false).apply(info(r, true, r))));
        assertEquals(2, list.size());
    }

    @Test
    public void freshObjects() {
        String[] messages = {"thumbnailOverlayBadgeViewModel", "thumbnailBadgeViewModel", "uploader name", "uploader name"};
        // Factories 0 to 2 and 99 make parsing exceptions, and 99 gives the same message as 2.
        for (int k = 0; k < 4; k++) assertEquals("Could not get " + messages[k], ((ParsingException) new ObjectFactory(k == 3 ? 99 : k).get()).getMessage());
        Object[] made = new Object[16];
        for (int k = 3; k < 16; k++) made[k] = new ObjectFactory(k).get();
        assertTrue(made[3] instanceof N4.Z_2 && made[4] instanceof N4.j0_2 && made[5] instanceof N4.l0 && made[11] instanceof org.jsoup.select.Elements);
        assertTrue(((java.lang.ref.SoftReference<?>) made[6]).get() instanceof ArrayDeque && made[12] instanceof WeakHashMap);
        // Only the total of the builder capacity and the three array lengths is checked.
        assertEquals(1024 + 2 + 512 + 2048, ((StringBuilder) made[7]).capacity() + ((char[]) made[8]).length + ((String[]) made[9]).length + ((char[]) made[10]).length);
        assertTrue(((Iterator<?>) made[13]).next() instanceof org.jsoup.nodes.TextNode && made[14] instanceof com.fongmi.android.tv.bean.Epg);
        // Factory 15 makes a new object on each call.
        assertNotSame(made[15], new ObjectFactory(15).get());
    }

    @Test
    public void trackKeys() {
        TrackSet audio = new TrackSet(1, 3), video = new TrackSet(2, 1);
        var group = new Tracks.Group(audio);
        var run = new YoutubeDescriptionHelper.Run();
        run.pos = 7;
        Object hd = new VideoStreamMapper(new YoutubeStreamExtractor(), false).apply(info("v", true, "1080p60"));
        // Mode 0 reads 3 from the group, modes 1 and 2 both read the run's pos 7, and modes 3 and
        // 4 split 1080p60 into 1080 and 60.
        assertEquals(List.of(3, 7, 7, 1080, 60, 4), List.of(key(0, group), key(1, run), key(2, run), key(3, hd), key(4, hd), key(9, new e6.o_2(4))));
        assertTrue(new IntMatchPredicate(1, 0).test(group) && !new IntMatchPredicate(2, 0).test(group));
        // RowKey behaves as a value: equal fields give equal objects and equal hashes, and
        // toString names the fields a and b.
        assertEquals(new RowKey(group, 2), new RowKey(group, 2));
        assertEquals(new RowKey(group, 2).hashCode(), new RowKey(group, 2).hashCode());
        assertEquals("RowKey[a=" + group + ", b=2]", new RowKey(group, 2).toString());
        var builder = new TrackSelectionParameters.Builder();
        // Index 0 has chosen track 2 and index 1 has no entry, so the audio override lists 2 and
        // the video override is empty.
        Map.of(0, audio, 1, video).forEach(new ResultCollector(new HashMap<>(Map.of(0, 2)), builder));
        assertEquals(List.of(2), builder.overrides.get(audio).tracks);
        assertTrue(builder.overrides.get(video).tracks.isEmpty());
    }
}
