// Stand-in for the stream-extractor library's YoutubeDescriptionHelper and its text runs (outside library).
package org.schabi.newpipe.extractor.services.youtube;

public final class YoutubeDescriptionHelper {
    public static class Run {
        public int pos;
    }
}
