// Stand-in for Media3's seek timestamp converter (outside library): a time to a position in the stream.
package extractor;

public interface PositionMapper {
    long positionForTime(long timeUs);
}
