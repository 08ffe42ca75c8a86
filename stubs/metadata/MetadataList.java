// Stand-in for emoji2's flatbuffer MetadataList (outside library).
package metadata;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataList extends Table {
    public static MetadataList getRootAsMetadataList(ByteBuffer buffer) {
        MetadataList list = new MetadataList();
        list.bb = buffer.order(ByteOrder.LITTLE_ENDIAN);
        list.bb_pos = buffer.getInt(buffer.position()) + buffer.position();
        return list;
    }

    public MetadataItem list(MetadataItem item, int j) {
        // Absent field is not checked; the library returns null then.
        int p = vector(__offset(6)) + j * 4;
        item.bb = bb;
        item.bb_pos = p + bb.getInt(p);
        return item;
    }
}
