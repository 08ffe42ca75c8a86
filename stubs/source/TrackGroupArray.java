// Stand-in for Media3's TrackGroupArray (outside library).
package source;

import media.TrackSet;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray(TrackSet... groups) {
        length = groups.length;
    }
}
