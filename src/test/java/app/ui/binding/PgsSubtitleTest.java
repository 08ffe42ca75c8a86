/*
 * Checks that the subtitle parser built as LayoutBinding(3) turns one hand-built display set,
 * plain or zlib-compressed, into exactly one timed result holding one bitmap cue. displaySet
 * writes the segments, parse runs the parser and requires a single result, and assertPlaced checks
 * the cue's placement, size and one pixel's colour. A bitmap split across two object segments must
 * give the same cue, and a set with no palette gives no cues.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cue.Cue;
import text.CuesWithTiming;
import text.OutputOptions;

@RunWith(RobolectricTestRunner.class)
public class PgsSubtitleTest {

    // Palette (1 = grey), 2x2 bitmap of colour 1 in one or two parts, 100x50 plane with the bitmap at (25, 10), end.
    private static byte[] displaySet(boolean palette, boolean split) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Each segment is a type byte and a two-byte length counting only the bytes after it, so
        // the palette's length 7 covers its seven trailing bytes.
        if (palette) o.writeBytes(new byte[]{0x14, 0, 7, 0, 0, 1, (byte) 128, (byte) 128, (byte) 128, (byte) 255});
        byte[] rle = {1, 1, 0, 0, 1, 1, 0, 0};
        // With split, only the first 3 of the 8 run-length bytes go in the first object segment,
        // so the parser must join the fragments before decoding.
        int first = split ? 3 : 8;
        // The length 11 + first counts the 11 header bytes after the length field plus this
        // segment's run-length bytes: 19 unsplit, 14 split.
        o.writeBytes(new byte[]{0x15, 0, (byte) (11 + first), 0, 0, 0, (byte) 0x80, 0, 0, 12, 0, 2, 0, 2});
        o.write(rle, 0, first);
        if (split) {
            // The continuation segment holds 4 header bytes plus the remaining 5 run-length bytes,
            // hence length 9.
            o.writeBytes(new byte[]{0x15, 0, 9, 0, 0, 0, 0});
            o.write(rle, 3, 5);
        }
        // The first 22 bytes are the 19-byte presentation segment; the last three, 0x80 with
        // length 0, are the separate end segment.
        o.writeBytes(new byte[]{0x16, 0, 19, 0, 100, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 25, 0, 10, (byte) 0x80, 0, 0});
        return o.toByteArray();
    }

    private static List<Cue> parse(byte[] data) {
        List<CuesWithTiming> out = new ArrayList<>();
        LayoutBinding parser = new LayoutBinding(3);
        parser.parse(data, 0, data.length, new OutputOptions(), out::add);
        // The replacement behaviour is checked on every parse, whatever the input.
        assertEquals(2, parser.getCueReplacementBehavior());
        assertEquals(1, out.size());
        return out.get(0).cues;
    }

    private static void assertPlaced(List<Cue> cues) {
        assertEquals(1, cues.size());
        Cue cue = cues.get(0);
        // The expected values follow from the set: x 25 over width 100 is 0.25, y 10 over height
        // 50 is 0.2, and the 2x2 bitmap gives 2/100 = 0.02 wide and 2/50 = 0.04 high.
        assertEquals(0.25f, cue.position, 1e-6);
        assertEquals(0.2f, cue.line, 1e-6);
        assertEquals(0.02f, cue.size, 1e-6);
        assertEquals(0.04f, cue.bitmapHeight, 1e-6);
        // Pixel (1, 1) must be palette entry 1 as opaque grey, so both the run-length data and the
        // palette lookup reached the bitmap.
        assertEquals(0xFF808080, cue.bitmap.getPixel(1, 1));
    }

    @Test
    public void displaySetGivesOneBitmapCue() {
        assertPlaced(parse(displaySet(true, false)));
        assertPlaced(parse(displaySet(true, true)));
        // Without a palette segment the parser still emits one result, but its cue list is empty.
        assertTrue(parse(displaySet(false, false)).isEmpty());
    }

    @Test
    public void zlibSetIsInflatedFirst() {
        Deflater deflater = new Deflater();
        deflater.setInput(displaySet(true, true));
        deflater.finish();
        // deflate returns the count of bytes written, and copyOf trims the 200-byte buffer to
        // exactly the compressed stream.
        byte[] zipped = new byte[200];
        assertPlaced(parse(Arrays.copyOf(zipped, deflater.deflate(zipped))));
    }
}
