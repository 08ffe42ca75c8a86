// Stand-in for emoji2's TypefaceEmojiRasterizer (outside library).
package emojicompat;

import app.ui.binding.LayoutBinding;
import metadata.MetadataItem;
import metadata.MetadataList;

public final class EmojiEntry {
    private final LayoutBinding repo;
    private final int index;

    public EmojiEntry(LayoutBinding repo, int index) {
        this.repo = repo;
        this.index = index;
    }
    /**
     * This stub makes a new item on each call, where emoji2 reuses a thread-local one.
     */
    public MetadataItem getMetadataItem() { return ((MetadataList) repo.field).list(new MetadataItem(), index); }
}
