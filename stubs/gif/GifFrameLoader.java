// Stand-in for the image library's GIF frame loader (outside library).
package gif;

import java.nio.ByteBuffer;

public class GifFrameLoader {
    public final Decoder decoder;

    public GifFrameLoader(ByteBuffer gif) { decoder = new Decoder(gif); }

    public static final class Decoder {
        // The whole GIF file as read from its source.
        public final ByteBuffer buffer;

        Decoder(ByteBuffer buffer) { this.buffer = buffer; }
    }
}
