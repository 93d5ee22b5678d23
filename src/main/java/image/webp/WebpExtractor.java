/*
 * Recognizes WebP files for the Media3 extractor framework and hands the whole file to a
 * SingleSampleExtractor as one sample with the image/webp MIME type. sniff only peeks at the
 * header without consuming input, so read, init and seek simply delegate to that reader.
 */
package image.webp;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;
import java.util.List;

/**
 * Extracts webp encoded images.
 */
@UnstableApi
public final class WebpExtractor implements Extractor {

  /**
   * Four-byte buffer reused by sniff and reset before each peek.
   */
  public final ParsableByteArray scratch;
  public final SingleSampleExtractor webpReader;

  public WebpExtractor() {
    scratch = new ParsableByteArray(4);
    webpReader = new SingleSampleExtractor(-1, -1, /* mimeType= */ "image/webp");
  }

  @Override
  public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
    return webpReader.read(input, positionHolder);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    scratch.reset(4);
    input.peekFully(scratch.getData(), 0, 4);
    // "RIFF"
    if (scratch.readUnsignedInt() != 1380533830L) {
      return false;
    }
    // Skips the 4-byte chunk size that sits between the RIFF and WEBP tags in the RIFF container
    // header, so the second peek reads bytes 8 to 11.
    input.advancePeekPosition(4);
    scratch.reset(4);
    input.peekFully(scratch.getData(), 0, 4);
    // "WEBP"
    return scratch.readUnsignedInt() == 1464156752L;
  }

  @Override
  public void init(ExtractorOutput output) {
    webpReader.init(output);
  }

  @Override
  public Extractor getUnderlyingImplementation() {
    return Extractor.super.getUnderlyingImplementation();
  }

  @Override
  public List getSniffFailureDetails() {
    return Extractor.super.getSniffFailureDetails();
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public void seek(long position, long timeUs) {
    webpReader.seek(position, timeUs);
  }
}
