/*
 * Serializable pair of a content string and its ItagItem, with an isUrl flag that starts false and
 * is set after construction.
 */
package app.stream;

import java.io.Serializable;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;

public final class ContentInfo implements Serializable
{
    public final String content;
    public boolean isUrl;
    public final ItagItem itagItem;

    public ContentInfo(final String content, final ItagItem itagItem) {
        this.content = content;
        this.itagItem = itagItem;
    }
}
