/*
 * Wraps one ImageFormatExtractor configured at construction for a single image format and forwards
 * init, sniff, read and seek to it; release does nothing.
 */
package image.codec;

import media.PositionHolder;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.ImageFormatExtractor;

public final class ImageExtractor implements Extractor {

    /**
     * Type 1 selects the bmp configuration in the constructor; every other value selects png.
     */
    public final int type;
    public final ImageFormatExtractor extractor;

    /**
     * The numbers passed to ImageFormatExtractor are kept exactly as given; for example
     * ImageExtractor(1) builds the bmp extractor and ImageExtractor(0) or ImageExtractor(2) the
     * png one.
     */
    public ImageExtractor(int i) {
        this.type = i;
        if (i != 1) {
            this.extractor = new ImageFormatExtractor(35152, 2, "image/png");
        } else {
            this.extractor = new ImageFormatExtractor(16973, 2, "image/bmp");
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // Every type forwards to the wrapped extractor; type only decided the format in the
        // constructor.
        switch (this.type) {
            case 0: {
                this.extractor.seek(position, timeUs);
                break;
            }
            default: {
                this.extractor.seek(position, timeUs);
                break;
            }
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder holder) {
        // Returns the wrapped extractor's read result unchanged.
        switch (this.type) {
            case 0: {
                return this.extractor.read(input, holder);
            }
            default: {
                return this.extractor.read(input, holder);
            }
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // Format detection is left entirely to the wrapped extractor; this class adds no check of
        // its own.
        switch (this.type) {
            case 0: {
                return this.extractor.sniff(input);
            }
            default: {
                return this.extractor.sniff(input);
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        switch (this.type) {
            case 0: {
                this.extractor.init(output);
                break;
            }
            default: {
                this.extractor.init(output);
                break;
            }
        }
    }

    @Override
    public void release() {
        // Nothing is released here, and the wrapped extractor's release is not called.
        switch (this.type) {
            case 0: {
                break;
            }
            default: {
            }
        }
    }

    private void reserved() {
    }

    private void spare() {
    }
}
