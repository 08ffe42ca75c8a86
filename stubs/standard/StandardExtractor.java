// Stand-in for one of Media3's container extractors (outside library); here a still-JPEG one-sample extractor.
package standard;

public final class StandardExtractor extends extractor.ImageFormatExtractor {
    public StandardExtractor() {
        super(0xFFD8, 2, "image/jpeg");
    }
}
