package app.stream;

import java.io.Serializable;

public final class ContentInfo implements Serializable
{
    public final String content;
    /**
     * The constructor leaves this false; VideoStreamMapper reads it to pick the mode.
     */
    public boolean external;
    public final F6.b_2 stream;

    public ContentInfo(final String content, final F6.b_2 stream) {
        this.content = content;
        this.stream = stream;
    }
}
