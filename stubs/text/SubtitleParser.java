// Stand-in for Media3's SubtitleParser (outside library).
package text;

import util.Consumer;

public interface SubtitleParser {
    void parse(byte[] data, int offset, int length, OutputOptions options, Consumer<CuesWithTiming> output);

    // 1 merges new cues with the shown ones, 2 replaces them.
    int getCueReplacementBehavior();
}
