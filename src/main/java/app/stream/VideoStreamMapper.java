package app.stream;

import G6.l_2;

import java.util.function.Function;

/**
 * Builds an I6.n_2 from a ContentInfo and the fields of its stream.
 */
public final class VideoStreamMapper implements Function
{
    public final l_2 config;
    public final boolean enabled;

    public VideoStreamMapper(final l_2 config, final boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }

    @Override
    public Object apply(final Object o) {
        final ContentInfo contentInfo = (ContentInfo)o;
        final F6.b_2 stream = contentInfo.stream;
        final String value = String.valueOf(stream.l);
        final String content = contentInfo.content;
        final boolean external = contentInfo.external;
        final m6.e_2 format = stream.i;
        final String detail = stream.o;
        String detailText;
        // A null detail is passed on as an empty string.
        if (detail == null) {
            detailText = "";
        }
        else {
            detailText = detail;
        }
        int mode;
        // Mode is 1 only when config q equals 2 and the content is external; otherwise it is 2.
        if (this.config.q == 2 && external) {
            mode = 1;
        }
        else {
            mode = 2;
        }
        if (value == null) {
            throw new IllegalStateException("The identifier of the video stream has been not set or is null. If you are not able to get an identifier, use the static constant ID_UNKNOWN of the Stream class.");
        }
        // The identifier is checked before the content, so a null content throws only after the
        // identifier check has passed.
        if (content != null) {
            return new I6.n_2(content, external, format, mode, detailText, this.enabled, stream);
        }
        throw new IllegalStateException("The content of the video stream has been not set or is null. Please specify a non-null one with setContent.");
    }
}
