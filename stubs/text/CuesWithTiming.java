// Stand-in for Media3's CuesWithTiming (outside library), with this code's argument order; the parsers here give no timing (both unset).
package text;

import java.util.List;

import cue.Cue;

public final class CuesWithTiming {
    public final List<Cue> cues;

    public CuesWithTiming(long startTimeUs, long durationUs, List<Cue> cues) {
        this.cues = cues;
    }
}
