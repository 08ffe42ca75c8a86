// Stand-in for Media3's PositionHolder (outside library): where an extractor asks the caller to seek to.
package media;

public final class PositionHolder {
    public long position;
}
