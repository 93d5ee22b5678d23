/*
 * Recognizes AVIF image files for a Media3 extraction pipeline and passes them on as one image
 * sample. sniff peeks at the first twelve bytes without consuming them and checks the four-byte
 * codes at offsets 4 and 8. read, init and seek all forward to a SingleSampleExtractor tagged with
 * the AVIF MIME type, which produces the actual output. checkFourCc reuses scratch and resets it
 * before each check.
 */
package avif;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

@UnstableApi
public final class AvifExtractor implements Extractor {

    public final ParsableByteArray scratch = new ParsableByteArray(4);
    /**
     * Built with C.LENGTH_UNSET for its first two arguments and the AVIF MIME type, which labels
     * the track it emits.
     */
    public final SingleSampleExtractor imageDelegate =
            new SingleSampleExtractor(C.LENGTH_UNSET, C.LENGTH_UNSET, MimeTypes.IMAGE_AVIF);

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Peeking during sniff does not move the read position, so the delegate reads the file
        // from its start.
        return imageDelegate.read(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Skip first 4 bytes of the file.
        input.advancePeekPosition(4);
        // The next four bytes are equal to ftyp
        if (!checkFourCc(input, /* expectedFourCc= */ 1718909296)) {
            return false;
        }
        // The four bytes after that are equal to the avif brand.
        return checkFourCc(input, /* expectedFourCc= */ 1635150182)
                ;
    }

    @Override
    public void init(ExtractorOutput output) {
        imageDelegate.init(output);
    }

    @Override
    public void seek(long position, long timeUs) {
        imageDelegate.seek(position, timeUs);
    }

    @Override
    public void release() {
        // Do nothing
    }

    /**
     * Peeks exactly four bytes at the current peek position and advances it by four, so
     * consecutive calls check consecutive fields. readUnsignedInt reads them big-endian, and input
     * too short for the peek makes peekFully throw an EOFException.
     */
    public final boolean checkFourCc(ExtractorInput input, int expectedFourCc) throws IOException {
        scratch.reset(4);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 4);
        return scratch.readUnsignedInt() == expectedFourCc;
    }
}
