// Stand-in for Media3's TrackOutput (outside library); the format is given as its sample MIME type.
package extractor;

public interface TrackOutput {
    void format(String sampleMimeType);

    // Appends up to length bytes of input to the pending sample; returns the count or -1 at the end.
    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput);

    // Commits the size bytes that end offset bytes before the write position as one sample.
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
