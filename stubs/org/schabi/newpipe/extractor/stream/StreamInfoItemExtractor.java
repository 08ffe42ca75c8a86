// Stand-in for the stream-extractor library's StreamInfoItemExtractor (outside library).
package org.schabi.newpipe.extractor.stream;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.InfoItemExtractor;

public class StreamInfoItemExtractor extends InfoItemExtractor {
    public StreamInfoItemExtractor(JsonObject json, String idKey) { super(json, idKey); }

    /**
     * An item counts as an ad exactly when its JSON holds an adBadge key, whereas NewPipe's
     * per-service extractors each decide this in their own way.
     */
    public boolean isAd() { return json.containsKey("adBadge"); }
}
