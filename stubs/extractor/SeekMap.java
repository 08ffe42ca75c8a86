// Stand-in for Media3's unseekable SeekMap (outside library).
package extractor;

public final class SeekMap {
    public final long durationUs;

    public SeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
