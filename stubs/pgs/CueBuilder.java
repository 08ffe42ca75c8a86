// Stand-in for Media3's PGS cue builder state (outside library); the parser does all the work.
package pgs;

import util.ParsableByteArray;

public final class CueBuilder {
    public final ParsableByteArray bitmapData = new ParsableByteArray();
    public final int[] colors = new int[256];
    public boolean colorsSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
