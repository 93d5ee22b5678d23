// Stand-in for androidx.media3 (not served by the registry): the interface of a container extractor.
package androidx.media3.extractor;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public interface Extractor {
    int RESULT_CONTINUE = 0;
    int RESULT_SEEK = 1;
    int RESULT_END_OF_INPUT = -1;

    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();

    default Extractor getUnderlyingImplementation() {
        return this;
    }

    default List getSniffFailureDetails() {
        return Collections.emptyList();
    }
}
