// Stand-in for the stream-extractor library's AudioStream.Builder (outside library).
package I6;

import java.util.Locale;

public class a_2 {
    // a: delivery method (1 progressive, 2 DASH); b: average bitrate; c: audio track type.
    public int a = 1, b = -1, c;
    public boolean d;
    public String e, f, g;
    public m6.e_2 h;
    public Locale i;
    public F6.b_2 j;

    public b_2 a() {
        if (e == null) throw new IllegalStateException("The identifier of the audio stream has been not set or is null.");
        if (f == null) throw new IllegalStateException("The content of the audio stream has been not set or is null.");
        return new b_2(this);
    }
}
