// Stand-in for emoji2's MetadataRepo.Node, a code-point trie (outside library).
package emojicompat;

import android.util.SparseArray;

public final class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public EmojiEntry data;
    public MetadataNode(int capacity) { children = new SparseArray<>(capacity); }

    public void put(EmojiEntry entry, int start, int end) {
        int codePoint = entry.getMetadataItem().codepoints(start);
        MetadataNode child = children.get(codePoint);
        if (child == null) {
            child = new MetadataNode(1);
            children.put(codePoint, child);
        }
        if (end > start) {
            child.put(entry, start + 1, end);
        } else {
            child.data = entry;
        }
    }
}
