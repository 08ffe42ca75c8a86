// Stand-in for Media3's TrackGroup (outside library).
package p0;

public class o0_2 {
    // c: track type (1 audio, 2 video, 3 text); length: number of tracks.
    public final int c, length;

    public o0_2(int c, int length) {
        this.c = c;
        this.length = length;
    }
}
