/*
 * Feeds the twelve bytes of the PNG array through an ImageExtractor, using an in-memory Input and
 * Output, and checks that the extractor accepts them and reads them as one image/png sample. A
 * second test checks which extractor CompatFactory puts first for the values 23 and 0.
 */
package image.codec;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.CompatFactory;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

@RunWith(RobolectricTestRunner.class)
public class ImageExtractorTest {
    /**
     * The whole input that every read in this file sees.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13};

    private static final class Input implements ExtractorInput {
        int pos;

        /**
         * Peeking never moves pos, so sniffing leaves the input at its start for the later reads.
         */
        public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
            if (pos + length > PNG.length) return false;
            System.arraycopy(PNG, pos, target, offset, length);
            return true;
        }

        public int read(byte[] buffer, int offset, int length) {
            int n = Math.min(length, PNG.length - pos);
            System.arraycopy(PNG, pos, buffer, offset, n);
            pos += n;
            // Returns -1 once every byte has been read, as the end of input.
            return n == 0 ? -1 : n;
        }
    }

    private static final class Output implements ExtractorOutput, TrackOutput {
        String mime;
        int samples;

        public TrackOutput track(int id, int type) { return this; }
        public void endTracks() {}
        public void seekMap(SeekMap seekMap) {}
        public void format(String sampleMimeType) { mime = sampleMimeType; }
        /**
         * Reads the sample's bytes and throws them away.
         */
        public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
            return input.read(new byte[length], 0, length);
        }
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            samples++;
            // The single sample must span all twelve bytes.
            assertEquals(PNG.length, size); // the whole file
        }
    }

    @Test
    public void pngIsSniffedAndReadAsOneSample() {
        ImageExtractor png = new ImageExtractor(0);
        Input input = new Input();
        assertTrue(png.sniff(input));
        // The same input works again here only because the Input's peek never moved pos.
        assertFalse(new ImageExtractor(1).sniff(input));
        Output out = new Output();
        png.init(out);
        // Reads until a result other than RESULT_CONTINUE comes back, with no position holder.
        while (png.read(input, null) == Extractor.RESULT_CONTINUE) { }
        assertEquals("image/png", out.mime);
        assertEquals(1, out.samples);
    }

    @Test
    public void type23MakesTheSpecialExtractor() {
        assertTrue(new CompatFactory(23).createExtractors()[0] instanceof special.SpecialExtractor);
        assertTrue(new CompatFactory(0).createExtractors()[0] instanceof standard.StandardExtractor);
    }
}
