// Stand-in for the stream-extractor library's MediaCCCLiveStreamExtractor and its stream entry (outside library).
package org.schabi.newpipe.extractor.services.media_ccc.extractors;

import com.grack.nanojson.JsonObject;

public class MediaCCCLiveStreamExtractor {
    public static class MediaCCCLiveStreamMapperDTO {
        public final JsonObject stream, url;
        public final String key;

        public MediaCCCLiveStreamMapperDTO(JsonObject stream, String key, JsonObject url) {
            this.stream = stream;
            this.key = key;
            this.url = url;
        }
    }
}
