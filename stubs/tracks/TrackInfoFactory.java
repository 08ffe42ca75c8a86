// Stand-in for Media3's track-selector TrackInfo.Factory (outside library).
package tracks;

import collect.ImmutableSeq;
import media.TrackSet;

public interface TrackInfoFactory {
    ImmutableSeq createTrackInfos(int rendererIndex, TrackSet group, int[] formatSupport);
}
