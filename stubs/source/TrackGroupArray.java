// Stand-in for Media3's TrackGroupArray (outside library).
package source;

import media.TrackSet;

public final class TrackGroupArray {
    public final TrackSet[] groups;
    public final int length;

    public TrackGroupArray(TrackSet... groups) {
        this.groups = groups;
        length = groups.length;
    }
}
