// Stand-in for the stream-extractor library's AudioStream (outside library).
package I6;

import java.util.Locale;
import java.util.Objects;

public class b_2 extends e_2 {
    public final int bitrate, trackType;
    public final String trackId;
    public final Locale locale;

    b_2(a_2 b) {
        super(b.f, b.d, b.h, b.a);
        bitrate = b.b;
        trackType = b.c;
        trackId = b.g;
        locale = b.i;
    }

    @Override
    boolean same(e_2 o) {
        return o instanceof b_2 && super.same(o) && bitrate == ((b_2) o).bitrate && trackType == ((b_2) o).trackType
                && Objects.equals(trackId, ((b_2) o).trackId) && Objects.equals(locale, ((b_2) o).locale);
    }
}
