// Stand-in for androidx.media3 (not served by the registry): the input an extractor reads and peeks.
package androidx.media3.extractor;

import java.io.IOException;

public interface ExtractorInput {
    /** Reads up to length bytes; gives the count read, or -1 at the end of the input. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void resetPeekPosition();
}
