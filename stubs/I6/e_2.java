// Stand-in for the stream-extractor library's Stream (outside library).
package I6;

import java.util.List;

public abstract class e_2 {
    public final String content;
    public final boolean isUrl;
    public final m6.e_2 format;
    public final int delivery;

    e_2(String content, boolean isUrl, m6.e_2 format, int delivery) {
        this.content = content;
        this.isUrl = isUrl;
        this.format = format;
        this.delivery = delivery;
    }

    boolean same(e_2 o) { return format != null && format == o.format && delivery == o.delivery && isUrl == o.isUrl; }

    // True when the list holds a stream with the same stats.
    public static boolean a(e_2 stream, List<? extends e_2> list) {
        if (list != null) for (e_2 other : list) if (stream.same(other)) return true;
        return false;
    }
}
