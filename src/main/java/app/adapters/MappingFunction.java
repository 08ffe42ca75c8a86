package app.adapters;

import G6.l_2;
import G6.m_2;
import G6.p_2;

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

import d6.S_2;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntFunction;

// Discriminant-keyed dispatcher: kind selects the mapping applied
public final class MappingFunction implements Function {

    public final int kind;
    public final Object source;

    public MappingFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object input) {
        // Each kind fixes the runtime types of source and input. A mismatch throws
        // ClassCastException, so the constructor's kind must agree with what the caller supplies.
        switch (kind) {
            case 0:
                Bundle bundle = (Bundle) source;
                String key = (String) input;
                return bundle.getString(key);
            case 1:
                TorrentFileInfo file = (TorrentFileInfo) input;
                return Episode.create(file.getFileName(), file.getSize(), file.getPlayUrl());
            case 2:
                S_2 youtubeParser = (S_2) source;
                JsonObject item = (JsonObject) input;
                // The keys are checked in this order and the first match wins. An item with none
                // of them returns null, so callers must expect null results.
                if (item.containsKey("compactVideoRenderer")) {
                    return new m_2(item.getObject("compactVideoRenderer"), youtubeParser);
                } else if (item.containsKey("compactRadioRenderer")) {
                    return new G6.b_2(item.getObject("compactRadioRenderer"));
                } else if (item.containsKey("compactPlaylistRenderer")) {
                    return new G6.b_2(item.getObject("compactPlaylistRenderer"));
                } else if (item.containsKey("lockupViewModel")) {
                    JsonObject lockup = item.getObject("lockupViewModel");
                    String contentType = lockup.getString("contentType", null);
                    // Playlist and podcast lockups map to the same type. Any other content type,
                    // or a missing one, falls through to null.
                    if ("LOCKUP_CONTENT_TYPE_PLAYLIST".equals(contentType) || "LOCKUP_CONTENT_TYPE_PODCAST".equals(contentType)) {
                        return new G6.d_2(lockup);
                    }
                    if ("LOCKUP_CONTENT_TYPE_VIDEO".equals(contentType)) {
                        return new p_2(lockup, youtubeParser);
                    }
                }
                return null;
            case 3:
                l_2 pushManager = (l_2) source;
                app.stream.ContentInfo stream = (app.stream.ContentInfo) input;
                F6.b_2 itag = stream.stream;
                I6.a_2 builder = new I6.a_2();
                builder.e = String.valueOf(itag.l);
                String content = stream.content;
                boolean flag = stream.external;
                builder.f = content;
                builder.d = flag;
                builder.h = itag.i;
                builder.b = itag.m;
                builder.g = itag.y;
                builder.i = itag.A;
                builder.c = itag.C;
                builder.j = itag;
                int streamType = pushManager.q;
                // builder.a is set to 2 when pushManager.q is 4 or 6, or when the stream flag is
                // false. Otherwise the builder keeps its own default.
                if (streamType == 4 || streamType == 6 || !flag) {
                    builder.a = 2;
                }
                return builder.a();
            case 4:
                {
                    IntFunction<String> function = (IntFunction<String>) source;
                    Float pos = (Float) input;
                    // intValue truncates toward zero, so 2.9f gives 2 and -0.5f gives 0.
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
                    return type.cast(object);
                }
            case 7:
                {
                    Uri uri = (Uri) input;
                    // createUnresolved skips the DNS lookup. A URI with no explicit port reports
                    // -1, and a null host or an out-of-range port makes createUnresolved throw
                    // IllegalArgumentException.
                    InetSocketAddress unresolved = InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort());
                    if (g_2.e(uri, "http")) return new Proxy(Proxy.Type.HTTP, unresolved);
                    else if (g_2.e(uri, "socks")) return new Proxy(Proxy.Type.SOCKS, unresolved);
                    // Any scheme that matches neither "http" nor "socks" yields null rather than a
                    // direct proxy.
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
                    // Only Exception maps to false; an Error still propagates.
                    return false;
                }
            case 9:
                Site site = (Site) source;
                Vod vod = (Vod) input;
                // A site key "abc" and vod id "42" produce "VS:abc|42".
                return BrowseItems.create("VS:" + site.getKey() + "|" + vod.getId(), false, true, 6, vod.getName(),
                        vod.getRemarks(), vod.getPic(), null);
            // Any kind outside 0–9, including negatives, lands here.
            default:
                JsonObject responseMessage = (JsonObject) source;
                Map.Entry<String, JsonObject> entry = (Map.Entry<String, JsonObject>) input;
                return new x6.a_2(responseMessage, entry.getKey(), entry.getValue());
        }
    }
}
