// Stand-in for Media3's CuesWithTiming (outside library), with this code's argument order.
package text;

import java.util.List;

import cue.Cue;

public final class CuesWithTiming {
    public final long startTimeUs;
    public final long durationUs;
    public final List<Cue> cues;

    public CuesWithTiming(long startTimeUs, long durationUs, List<Cue> cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
