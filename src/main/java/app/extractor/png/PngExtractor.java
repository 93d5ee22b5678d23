/*
 * Reads a PNG image as a single sample by passing sniff, init, read and seek straight to a
 * SingleSampleExtractor set up with the PNG signature and the image/png type, so that delegate's
 * rules on call order apply here too. release does nothing, and the two default-method overrides
 * return the interface defaults rather than asking the delegate.
 */
package app.extractor.png;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;
import java.util.List;

/**
 * Extractor for PNG images, delegating to a {@link SingleSampleExtractor}.
 */
@UnstableApi
public final class PngExtractor implements Extractor {

  public final SingleSampleExtractor extractor;

  /**
   * The 2 is how many bytes of that signature are compared, and the string is the MIME type the
   * delegate gives its one sample.
   */
  public PngExtractor() {
    // 0x8950: the first two bytes of a PNG file
    extractor = new SingleSampleExtractor(35152, 2, "image/png");
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return extractor.read(input, seekPosition);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    return extractor.sniff(input);
  }

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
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
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }

  @Override
  public void release() {}
}
