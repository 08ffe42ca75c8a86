// Stand-in for the stream-extractor library's YoutubeMixOrPlaylistLockupInfoItemExtractor (outside library).
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.InfoItemExtractor;

public class YoutubeMixOrPlaylistLockupInfoItemExtractor extends InfoItemExtractor {
    public YoutubeMixOrPlaylistLockupInfoItemExtractor(JsonObject json) { super(json, "contentId"); }
}
