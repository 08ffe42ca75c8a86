// Stand-in for the stream-extractor library's ItagItem (outside library).
package F6;

import java.util.Locale;

public class b_2 {
    // l: itag id; m: average bitrate; C: audio track type; i: format; y: audio track id; o: resolution; A: audio locale.
    public int l, m = -1, C;
    public m6.e_2 i;
    public String y, o;
    public Locale A;
}
