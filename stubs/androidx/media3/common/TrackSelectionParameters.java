// Stand-in for Media3's TrackSelectionParameters and its Builder (outside library).
package androidx.media3.common;

import java.util.LinkedHashMap;
import java.util.Map;
import media.TrackSet;

public final class TrackSelectionParameters {
    public static class Builder {
        public final Map<TrackSet, TrackSelectionOverride> overrides = new LinkedHashMap<>();

        // Adds an override, replacing an earlier one for the same group.
        public Builder addOverride(TrackSelectionOverride override) {
            overrides.put(override.group, override);
            return this;
        }
    }
}
