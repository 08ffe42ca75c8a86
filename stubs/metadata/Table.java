// Stand-in for the FlatBuffers runtime's Table (outside library).
package metadata;

import java.nio.ByteBuffer;

public class Table {
    public ByteBuffer bb;
    public int bb_pos;

    // A field's offset from the table start, or 0 when the vtable lacks it.
    public int __offset(int vtableOffset) {
        int vtable = bb_pos - bb.getInt(bb_pos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }

    int vector(int offset) {
        offset += bb_pos;
        return offset + bb.getInt(offset) + 4;
    }
}
