// Stand-in for the stream-extractor library's MediaCCCStreamInfoItemExtractor (outside library).
package org.schabi.newpipe.extractor.services.media_ccc.extractors.infoItems;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;

public class MediaCCCStreamInfoItemExtractor extends StreamInfoItemExtractor {
    public MediaCCCStreamInfoItemExtractor(JsonObject json) { super(json, "url"); }
}
