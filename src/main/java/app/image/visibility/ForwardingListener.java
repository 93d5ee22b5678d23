package app.image.visibility;

import com.facebook.imagepipeline.listener.BaseRequestListener;

/**
 * Relays request status changes to a StatusCallback and always reports the stored requestId rather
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
  public void onRequestChanged(String id, String info, boolean success) {
    // With a null listener, every update is dropped. The incoming id is ignored, and info is
    // passed both raw and as a status code.
    if (listener != null) {
      listener.onStatus(
          requestId,
          FragmentStateKt.toStatusCode(info),
          success,
          info);
    }
  }
}
