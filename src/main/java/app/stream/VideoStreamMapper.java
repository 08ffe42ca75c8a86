/*
 * Maps each ContentInfo to a VideoStream, taking the id, format, resolution and itag from its
 * ItagItem and the delivery mode from the extractor's stream type. A null resolution becomes an
 * empty string. A null content throws IllegalStateException instead of producing a stream. The
 * video-only flag is fixed per mapper, so the same extractor needs two mappers to build both kinds
 * of stream.
 */
package app.stream;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.function.Function;

/**
 * Builds a VideoStream from a ContentInfo and the fields of its stream.
 */
public final class VideoStreamMapper implements Function
{
    /**
     * Only its streamType field is read, once per apply call.
     */
    public final YoutubeStreamExtractor extractor;
    /**
     * This value is copied unchanged into every VideoStream the mapper builds.
     */
    public final boolean videoOnly;

    public VideoStreamMapper(final YoutubeStreamExtractor extractor, final boolean videoOnly) {
        this.extractor = extractor;
        this.videoOnly = videoOnly;
    }

    @Override
    public Object apply(final Object o) {
        final ContentInfo contentInfo = (ContentInfo)o;
        final ItagItem itag = contentInfo.itagItem;
        // The numeric itag id becomes the stream's textual id, so id 137 gives "137".
        final String value = String.valueOf(itag.id);
        final String content = contentInfo.content;
        // isUrl stays false unless the caller set it. Together with the stream type, it decides
        // the mode below.
        final boolean external = contentInfo.isUrl;
        final MediaFormat format = itag.mediaFormat;
        final String detail = itag.resolutionString;
        String detailText;
        if (detail == null) {
            detailText = "";
        }
        else {
            detailText = detail;
        }
        int mode;
        // Mode is 1 only when the stream type is 2 and the content is external; otherwise it is 2.
        if (this.extractor.streamType == 2 && external) {
            mode = 1;
        }
        else {
            mode = 2;
        }
        if (value == null) {
            throw new IllegalStateException("The identifier of the video stream has been not set or is null. If you are not able to get an identifier, use the static constant ID_UNKNOWN of the Stream class.");
        }
        if (content != null) {
            // The ItagItem itself is passed in along with the fields read from it.
            return new VideoStream(content, external, format, mode, detailText, this.videoOnly, itag);
        }
        throw new IllegalStateException("The content of the video stream has been not set or is null. Please specify a non-null one with setContent.");
    }
}
