// Stand-in for the stream-extractor library's VideoStream (outside library).
package org.schabi.newpipe.extractor.stream;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;

public class VideoStream extends Stream {
    public final String resolution;
    public final boolean videoOnly;
    // Read from a resolution such as "720p60" (0 when not given).
    public final int height, fps;

    /**
     * The itag argument is ignored in this stub.
     */
    public VideoStream(String content, boolean isUrl, MediaFormat format, int delivery, String resolution, boolean videoOnly, ItagItem itag) {
        super(content, isUrl, format, delivery);
        this.resolution = resolution;
        this.videoOnly = videoOnly;
        Matcher m = Pattern.compile("(\\d+)p(\\d*)").matcher(resolution);
        boolean found = m.find();
        height = found ? Integer.parseInt(m.group(1)) : 0;
        fps = found && !m.group(2).isEmpty() ? Integer.parseInt(m.group(2)) : 0;
    }

    @Override
    boolean same(Stream o) { return o instanceof VideoStream && super.same(o) && resolution.equals(((VideoStream) o).resolution) && videoOnly == ((VideoStream) o).videoOnly; }
}
