/*
 * Maps one input to one output, with the mapping chosen by kind and often combined with the source
 * object captured at construction, so one class can back many single-use functions. What source
 * must be depends on kind: a Bundle, a time-ago parser, a stream extractor, an int-to-string
 * function, a torrent, a Class, a Live, a Site or a JSON object. Kinds 1 and 7 ignore it. Kinds 2
 * and 7 can return null when nothing matches, and kind 8 turns a thrown validation error into
 * false.
 */
package app.adapters;

import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixOrPlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixOrPlaylistLockupInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemLockupExtractor;

import com.grack.nanojson.JsonObject;

import android.net.Uri;
import android.os.Bundle;

import app.live.LiveValidator;
import app.media.BrowseItems;

import org.jsoup.nodes.Node;

import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Vod;
import com.github.catvod.bean.g_2;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;

import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.stream.AudioStream;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntFunction;

// Discriminant-keyed dispatcher: kind selects the mapping applied
public final class MappingFunction implements Function {

    /**
     * Selects the branch in apply; 0 to 9 have their own cases and every other value, negatives
     * included, uses the MediaCCC mapping.
     */
    public final int kind;
    public final Object source;

    public MappingFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                Bundle bundle = (Bundle) source;
                String key = (String) input;
                return bundle.getString(key);
            case 1:
                TorrentFileInfo file = (TorrentFileInfo) input;
                // Builds an episode from a torrent file entry using its name, size and play URL;
                // source plays no part.
                return Episode.create(file.getFileName(), file.getSize(), file.getPlayUrl());
            case 2:
                TimeAgoParser youtubeParser = (TimeAgoParser) source;
                JsonObject item = (JsonObject) input;
                // Renderer keys are checked in a fixed order and the first one present wins, so an
                // item holding both a compact video and a radio renderer maps to a stream item.
                if (item.containsKey("compactVideoRenderer")) {
                    return new YoutubeStreamInfoItemExtractor(item.getObject("compactVideoRenderer"), youtubeParser);
                } else if (item.containsKey("compactRadioRenderer")) {
                    return new YoutubeMixOrPlaylistInfoItemExtractor(item.getObject("compactRadioRenderer"));
                } else if (item.containsKey("compactPlaylistRenderer")) {
                    return new YoutubeMixOrPlaylistInfoItemExtractor(item.getObject("compactPlaylistRenderer"));
                } else if (item.containsKey("lockupViewModel")) {
                    JsonObject lockup = item.getObject("lockupViewModel");
                    // A missing contentType becomes null, which matches neither check below and
                    // ends in the null return.
                    String contentType = lockup.getString("contentType", null);
                    if ("LOCKUP_CONTENT_TYPE_PLAYLIST".equals(contentType) || "LOCKUP_CONTENT_TYPE_PODCAST".equals(contentType)) {
                        return new YoutubeMixOrPlaylistLockupInfoItemExtractor(lockup);
                    }
                    if ("LOCKUP_CONTENT_TYPE_VIDEO".equals(contentType)) {
                        return new YoutubeStreamInfoItemLockupExtractor(lockup, youtubeParser);
                    }
                }
                // Items with no recognised renderer, or a lockup of another content type, map to
                // null.
                return null;
            case 3:
                YoutubeStreamExtractor extractor = (YoutubeStreamExtractor) source;
                app.stream.ContentInfo info = (app.stream.ContentInfo) input;
                ItagItem itag = info.itagItem;
                AudioStream.Builder builder = new AudioStream.Builder();
                // The itag's numeric id becomes the stream id as text, so itag 140 gives "140".
                builder.id = String.valueOf(itag.id);
                String content = info.content;
                boolean isUrl = info.isUrl;
                builder.content = content;
                builder.isUrl = isUrl;
                builder.mediaFormat = itag.mediaFormat;
                builder.averageBitrate = itag.averageBitrate;
                builder.audioTrackId = itag.audioTrackId;
                builder.audioLocale = itag.audioLocale;
                builder.audioTrackType = itag.audioTrackType;
                builder.itagItem = itag;
                int streamType = extractor.streamType;
                // The delivery method is set to 2 when the stream type is 4 or 6, or when isUrl is
                // false. Otherwise the builder keeps its own default.
                if (streamType == 4 || streamType == 6 || !isUrl) {
                    builder.deliveryMethod = 2;
                }
                return builder.build();
            case 4:
                {
                    IntFunction<String> function = (IntFunction<String>) source;
                    Float pos = (Float) input;
                    // The float is truncated toward zero before the lookup, so 2.9 and 2.1 both
                    // ask the function for index 2.
                    return function.apply(pos.intValue());
                }
            case 5:
                TorrentInfo torrentInfo = (TorrentInfo) source;
                TorrentFileInfo fileInfo = (TorrentFileInfo) input;
                return TorrentInfo.a(torrentInfo, fileInfo);
            case 6:
                {
                    Class<Object> type = (Class<Object>) source;
                    Node object = (Node) input;
                    // Class.cast throws ClassCastException when the node is not an instance of the
                    // captured type, and passes a null node through as null.
                    return type.cast(object);
                }
            case 7:
                {
                    Uri uri = (Uri) input;
                    // createUnresolved does no DNS lookup, so the host is resolved only when a
                    // connection is made; a URI with no port gives -1, which createUnresolved
                    // rejects with IllegalArgumentException.
                    InetSocketAddress unresolved = InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort());
                    if (g_2.e(uri, "http")) return new Proxy(Proxy.Type.HTTP, unresolved);
                    else if (g_2.e(uri, "socks")) return new Proxy(Proxy.Type.SOCKS, unresolved);
                    // If neither check passes, no proxy is built and null is returned.
                    return null;
                }
            case 8:
                Live live = (Live) source;
                String text = (String) input;
                // Succeeds unless validation throws
                try {
                    LiveValidator.validate(live, text);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            case 9:
                Site site = (Site) source;
                Vod vod = (Vod) input;
                // The item key joins the site key and vod id, so site "a1" and vod "42" give
                // "VS:a1|42"; the other arguments are fixed values.
                return BrowseItems.create("VS:" + site.getKey() + "|" + vod.getId(), false, true, 6, vod.getName(),
                        vod.getRemarks(), vod.getPic(), null);
            default:
                JsonObject streamJson = (JsonObject) source;
                Map.Entry<String, JsonObject> entry = (Map.Entry<String, JsonObject>) input;
                // Each map entry becomes a DTO carrying the shared stream JSON, the entry's key
                // and its JSON value.
                return new MediaCCCLiveStreamExtractor.MediaCCCLiveStreamMapperDTO(streamJson, entry.getKey(), entry.getValue());
        }
    }
}
