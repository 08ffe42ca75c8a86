// Stand-in for Media3's track-selector image track info (outside library).
package tracks;

import media.TrackSet;

public final class TrackInfo {
    public final int trackIndex;
    public final boolean isSupported;

    public TrackInfo(int rendererIndex, TrackSet group, int trackIndex, SelectionParams params, int formatSupport) {
        this.trackIndex = trackIndex;
        int support = formatSupport & 7; // 4 = handled, 3 = exceeds the renderer's capabilities
        isSupported = support == 4 || support == 3 && params.exceedRendererCapabilitiesIfNecessary;
    }
}
