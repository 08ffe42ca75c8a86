// Stand-in for Media3's Extractor (outside library): the container-parsing contract.
package extractor;

import media.PositionHolder;

public interface Extractor {
    int RESULT_CONTINUE = 0;
    int RESULT_END_OF_INPUT = -1;

    boolean sniff(ExtractorInput input);

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder holder);

    void seek(long position, long timeUs);

    default void release() {
    }
}
