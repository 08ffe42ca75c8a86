// Stand-in for the stream-extractor library's AudioStream and its Builder (outside library).
package org.schabi.newpipe.extractor.stream;

import java.util.Locale;
import java.util.Objects;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;

public class AudioStream extends Stream {
    public final int bitrate, trackType;
    public final String trackId;
    public final Locale locale;

    /**
     * The builder's id and itagItem are dropped here, while the library's AudioStream keeps both.
     */
    AudioStream(Builder b) {
        super(b.content, b.isUrl, b.mediaFormat, b.deliveryMethod);
        bitrate = b.averageBitrate;
        trackType = b.audioTrackType;
        trackId = b.audioTrackId;
        locale = b.audioLocale;
    }

    @Override
    boolean same(Stream o) {
        return o instanceof AudioStream && super.same(o) && bitrate == ((AudioStream) o).bitrate && trackType == ((AudioStream) o).trackType
                && Objects.equals(trackId, ((AudioStream) o).trackId) && Objects.equals(locale, ((AudioStream) o).locale);
    }

    public static class Builder {
        // deliveryMethod: 1 progressive, 2 DASH.
        public int deliveryMethod = 1, averageBitrate = -1, audioTrackType;
        public boolean isUrl;
        public String id, content, audioTrackId;
        public MediaFormat mediaFormat;
        public Locale audioLocale;
        public ItagItem itagItem;

        public AudioStream build() {
            if (id == null) throw new IllegalStateException("The identifier of the audio stream has been not set or is null.");
            if (content == null) throw new IllegalStateException("The content of the audio stream has been not set or is null.");
            return new AudioStream(this);
        }
    }
}
