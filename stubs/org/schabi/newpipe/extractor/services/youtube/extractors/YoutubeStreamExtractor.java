// Stand-in for the stream-extractor library's YoutubeStreamExtractor of one video page (outside library).
package org.schabi.newpipe.extractor.services.youtube.extractors;

public class YoutubeStreamExtractor {
    // Stream type as an unboxed enum: 2 video, 4 live, 6 ended live ...
    public int streamType;
}
