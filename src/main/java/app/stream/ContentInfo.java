package app.stream;

import java.io.Serializable;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;

public final class ContentInfo implements Serializable
{
    public final String content;
    /**
     * The constructor leaves this false; VideoStreamMapper reads it to pick the mode.
     */
    public boolean external;
    public final ItagItem stream;

    public ContentInfo(final String content, final ItagItem stream) {
        this.content = content;
        this.stream = stream;
    }
}
