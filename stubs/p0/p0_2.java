// Stand-in for Media3's TrackSelectionOverride (outside library): an empty list disables the group.
package p0;

import java.util.List;

public class p0_2 {
    public final media.TrackSet group;
    public final List<Integer> tracks;

    public p0_2(media.TrackSet group, List<Integer> tracks) {
        for (int i : tracks) if (i < 0 || i >= group.length) throw new IndexOutOfBoundsException(i);
        this.group = group;
        this.tracks = List.copyOf(tracks);
    }
}
