// Stand-in for the stream-extractor library's YoutubeStreamInfoItemLockupExtractor (outside library).
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;

public class YoutubeStreamInfoItemLockupExtractor extends StreamInfoItemExtractor {
    /**
     * The parser argument is ignored in this stub.
     */
    public YoutubeStreamInfoItemLockupExtractor(JsonObject json, TimeAgoParser parser) { super(json, "contentId"); }
}
