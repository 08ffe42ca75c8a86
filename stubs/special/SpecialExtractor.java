// Stand-in for another of Media3's container extractors (outside library); here a WebP ("RIFF") one-sample extractor.
package special;

public final class SpecialExtractor extends extractor.ImageFormatExtractor {
    public SpecialExtractor() {
        super(0x52494646, 4, "image/webp");
    }
}
