// Stand-in for the stream-extractor library's YoutubeMixOrPlaylistInfoItemExtractor (outside library).
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.InfoItemExtractor;

public class YoutubeMixOrPlaylistInfoItemExtractor extends InfoItemExtractor {
    public YoutubeMixOrPlaylistInfoItemExtractor(JsonObject json) { super(json, "playlistId"); }
}
