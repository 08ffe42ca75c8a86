// Stand-in for Media3's FLAC stream metadata (outside library); a sampleCount of 0 means unknown.
package extractor;

public final class StreamFormat {
    public final int sampleRate;
    public final long sampleCount;

    public StreamFormat(int sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
