// Stand-in for Media3's single-sample image extractor (outside library): the whole file is one sample.
package extractor;

import media.PositionHolder;

public class ImageFormatExtractor implements Extractor {
    private final int signature;
    private final int signatureLength;
    private final String mimeType;
    private TrackOutput track;
    private boolean ended;
    private int size;

    public ImageFormatExtractor(int fileSignature, int fileSignatureLength, String sampleMimeType) {
        signature = fileSignature;
        signatureLength = fileSignatureLength;
        mimeType = sampleMimeType;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        byte[] head = new byte[signatureLength];
        if (!input.peekFully(head, 0, signatureLength, true)) return false;
        int value = 0;
        for (byte b : head) value = value << 8 | (b & 0xFF);
        return value == signature;
    }

    @Override
    public void init(ExtractorOutput output) {
        track = output.track(1024, 4); // 4 = image track
        track.format(mimeType);
        output.endTracks();
        output.seekMap(new SeekMap());
        ended = false;
        size = 0;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder holder) {
        if (ended) return RESULT_END_OF_INPUT;
        int read = track.sampleData(input, 1024, true);
        if (read != RESULT_END_OF_INPUT) {
            size += read;
        } else {
            track.sampleMetadata(0, 1, size, 0, null); // one key frame at time 0
            ended = true;
            size = 0;
        }
        return RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long timeUs) {
        if (position == 0) ended = false;
        if (!ended) size = 0;
    }
}
