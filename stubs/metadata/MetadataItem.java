// Stand-in for emoji2's flatbuffer MetadataItem (outside library).
package metadata;

public final class MetadataItem extends Table {
    public int codepoints(int j) { return bb.getInt(vector(__offset(16)) + j * 4); }
}
