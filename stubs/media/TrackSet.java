// Stand-in for Media3's TrackGroup (outside library): one group of tracks of the same content.
package media;

public class TrackSet {
    public final int type; // track type: 1 audio, 2 video, 3 text, 4 image
    public final int length;

    public TrackSet(int type, int length) {
        this.type = type;
        this.length = length;
    }
}
