package app.image.visibility;

import com.facebook.drawee.backends.pipeline.info.ImageOriginUtils;
import com.facebook.imagepipeline.listener.BaseRequestListener;

/**
 * Relays the producer that ended each request to a StatusCallback and always reports the stored requestId rather
 * than the id the event carries.
 */
public class ForwardingListener extends BaseRequestListener {
  public final StatusCallback listener;
  public String requestId;

  public ForwardingListener(String requestId, StatusCallback listener) {
    this.listener = listener;
    setRequestId(requestId);
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  @Override
  public void onUltimateProducerReached(String id, String info, boolean success) {
    // With a null listener, every update is dropped. The incoming id is ignored, and info (the
    // producer's name) is passed both raw and as its image origin.
    if (listener != null) {
      listener.onStatus(
          requestId,
          ImageOriginUtils.mapProducerNameToImageOrigin(info),
          success,
          info);
    }
  }
}
