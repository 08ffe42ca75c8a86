// Stand-in for the image library's byte-buffer file helper (outside library).
package support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class BufferFiles {
    // Writes the buffer from 0 to its limit, replacing the file's content, and forces it to disk.
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (FileChannel channel = new FileOutputStream(file).getChannel()) {
            while (buffer.hasRemaining()) channel.write(buffer);
            channel.force(false);
        }
    }
}
