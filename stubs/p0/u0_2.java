// Stand-in for Media3's Tracks.Group (outside library).
package p0;

public class u0_2 {
    public final int a;
    public final o0_2 b;

    public u0_2(o0_2 b) {
        this.b = b;
        a = b.length;
    }
}
