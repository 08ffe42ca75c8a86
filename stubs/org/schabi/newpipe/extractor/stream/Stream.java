// Stand-in for the stream-extractor library's Stream (outside library).
package org.schabi.newpipe.extractor.stream;

import java.util.List;
import org.schabi.newpipe.extractor.MediaFormat;

public abstract class Stream {
    public final String content;
    public final boolean isUrl;
    public final MediaFormat format;
    public final int delivery;

    Stream(String content, boolean isUrl, MediaFormat format, int delivery) {
        this.content = content;
        this.isUrl = isUrl;
        this.format = format;
        this.delivery = delivery;
    }

    boolean same(Stream o) { return format != null && format == o.format && delivery == o.delivery && isUrl == o.isUrl; }

    // True when the list holds a stream with the same stats.
    public static boolean containSimilarStream(Stream stream, List<? extends Stream> list) {
        if (list != null) for (Stream other : list) if (stream.same(other)) return true;
        return false;
    }
}
