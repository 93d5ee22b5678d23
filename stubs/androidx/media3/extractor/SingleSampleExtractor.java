// Stand-in for androidx.media3 (not served by the registry): an extractor for a file that is one
// sample, known by its leading signature bytes; it reads the whole input as that sample.
package androidx.media3.extractor;

import androidx.media3.common.C;

import java.io.IOException;

/**
 * Unlike media3's, init opens no track and sets no seek map. read only counts the bytes it takes
 * in reads of 4096 bytes, instead of writing them out as a sample.
 */
public final class SingleSampleExtractor implements Extractor {
    private final int fileSignature;
    private final int fileSignatureLength;
    private final String containerMimeType;
    private ExtractorOutput output;
    private long sampleSize;

    public SingleSampleExtractor(int fileSignature, int fileSignatureLength, String containerMimeType) {
        this.fileSignature = fileSignature;
        this.fileSignatureLength = fileSignatureLength;
        this.containerMimeType = containerMimeType;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        if (fileSignature == C.LENGTH_UNSET || fileSignatureLength == C.LENGTH_UNSET) {
            return false;
        }
        byte[] head = new byte[fileSignatureLength];
        input.peekFully(head, 0, fileSignatureLength);
        int value = 0;
        for (byte b : head) {
            value = (value << 8) | (b & 0xFF);
        }
        return value == fileSignature;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        byte[] buffer = new byte[4096];
        int count = input.read(buffer, 0, buffer.length);
        if (count == -1) {
            return RESULT_END_OF_INPUT;
        }
        sampleSize += count;
        return RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long timeUs) {
        if (position == 0) {
            sampleSize = 0;
        }
    }

    @Override
    public void release() {
    }
}
