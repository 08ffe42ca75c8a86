// Stand-in for Media3's TrackSelectionParameters.Builder (outside library).
package p0;

import java.util.LinkedHashMap;
import java.util.Map;

public class s0_2 {
    public final Map<media.TrackSet, p0_2> overrides = new LinkedHashMap<>();

    // Adds an override, replacing an earlier one for the same group.
    public s0_2 h(p0_2 override) {
        overrides.put(override.group, override);
        return this;
    }
}
