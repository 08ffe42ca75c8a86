// Stand-in for Media3's ParsableByteArray (outside library): a big-endian reader over data[0..limit).
package util;

public final class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    // Reads data up to limit from position 0.
    public void L(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void reset(int limit) { L(limit, data.length < limit ? new byte[limit] : data); }

    public void setPosition(int position) { this.position = position; }

    public int bytesLeft() { return limit - position; }

    public void skipBytes(int count) { position += count; }

    public int peekUnsignedByte() { return data[position] & 0xFF; }

    public int readUnsignedByte() { return data[position++] & 0xFF; }

    public int readUnsignedShort() { return readUnsignedByte() << 8 | readUnsignedByte(); }

    public int readUnsignedInt24() { return readUnsignedShort() << 8 | readUnsignedByte(); }

    // Copies length bytes from position into dest[offset..] and moves past them.
    public void k(int offset, int length, byte[] dest) {
        System.arraycopy(data, position, dest, offset, length);
        position += length;
    }
}
