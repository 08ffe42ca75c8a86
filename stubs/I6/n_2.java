// Stand-in for the stream-extractor library's VideoStream (outside library).
package I6;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class n_2 extends e_2 {
    public final String resolution;
    public final boolean videoOnly;
    // Height and frame rate, read from a resolution such as "720p60" (0 when not given).
    public final int x, r;

    public n_2(String content, boolean isUrl, m6.e_2 format, int delivery, String resolution, boolean videoOnly, F6.b_2 itag) {
        super(content, isUrl, format, delivery);
        this.resolution = resolution;
        this.videoOnly = videoOnly;
        Matcher m = Pattern.compile("(\\d+)p(\\d*)").matcher(resolution);
        boolean found = m.find();
        x = found ? Integer.parseInt(m.group(1)) : 0;
        r = found && !m.group(2).isEmpty() ? Integer.parseInt(m.group(2)) : 0;
    }

    @Override
    boolean same(e_2 o) { return o instanceof n_2 && super.same(o) && resolution.equals(((n_2) o).resolution) && videoOnly == ((n_2) o).videoOnly; }
}
