// Stand-in for Media3's ExtractorInput (outside library), with unchecked reads.
package extractor;

public interface ExtractorInput {
    // Copies length bytes from the peek position without consuming them; false if fewer are left.
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    // Returns the count read, or -1 at the end of input.
    int read(byte[] buffer, int offset, int length);
}
