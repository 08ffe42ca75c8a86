// Stand-in for Media3's Tracks and its Group (outside library).
package androidx.media3.common;

import media.TrackSet;

public final class Tracks {
    public static class Group {
        public final int length;
        public final TrackSet mediaTrackGroup;

        public Group(TrackSet mediaTrackGroup) {
            this.mediaTrackGroup = mediaTrackGroup;
            length = mediaTrackGroup.length;
        }
    }
}
