// Stand-in for Media3's ParsableByteArray (outside library): a big-endian reader over data[0..limit).
package util;

public final class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    // Reads data up to limit from position 0.
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void reset(int limit) { reset(data.length < limit ? new byte[limit] : data, limit); }

    public void setPosition(int position) { this.position = position; }

    public int bytesLeft() { return limit - position; }

    public void skipBytes(int count) { position += count; }

    public int peekUnsignedByte() { return data[position] & 0xFF; }

    public int readUnsignedByte() { return data[position++] & 0xFF; }

    public int readUnsignedShort() { return readUnsignedByte() << 8 | readUnsignedByte(); }

    public int readUnsignedInt24() { return readUnsignedShort() << 8 | readUnsignedByte(); }

    // Copies length bytes from position into buffer[offset..] and moves past them.
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
