package app.image.visibility;

public interface StatusCallback {
  /**
   * In ForwardingListener, code is derived from info by Fresco's ImageOriginUtils.mapProducerNameToImageOrigin, and info is
   * also passed unchanged.
   */
  void onStatus(String id, int code, boolean success, String info);
}
