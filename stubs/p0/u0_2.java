// Stand-in for Media3's Tracks.Group (outside library).
package p0;

public class u0_2 {
    public final int a;
    public final media.TrackSet b;

    public u0_2(media.TrackSet b) {
        this.b = b;
        a = b.length;
    }
}
