// Stand-in for Media3's ExtractorsFactory (outside library).
package extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
