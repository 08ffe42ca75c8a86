// Stand-in for Media3's TrackSelectionOverride (outside library): an empty list disables the group.
package androidx.media3.common;

import java.util.List;
import media.TrackSet;

public class TrackSelectionOverride {
    public final TrackSet group;
    public final List<Integer> tracks;

    public TrackSelectionOverride(TrackSet group, List<Integer> tracks) {
        for (int i : tracks) if (i < 0 || i >= group.length) throw new IndexOutOfBoundsException(i);
        this.group = group;
        this.tracks = List.copyOf(tracks);
    }
}
