/*
 * Tracks image performance state for one PipelineDraweeController and forwards it to registered
 * ImagePerfDataListener callbacks, but only while the image is marked visible. setVisible(true)
 * builds, once, a controller listener and a request listener that share one clock and one
 * ImagePerfState, then registers them with the controller; setVisible(false) unregisters them.
 * This object is passed into the controller listener it builds, and onVisibilityChanged and
 * onLoadStatusChanged snapshot the given state and fan that snapshot out to each callback.
 */
package app.image.visibility;

import com.facebook.fresco.ui.common.ImagePerfState;

import android.graphics.Rect;

import com.facebook.common.internal.Suppliers;
import com.facebook.common.time.MonotonicClock;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfControllerListener2;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfRequestListener;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.fresco.ui.common.ImageLoadStatus;
import com.facebook.fresco.ui.common.ImagePerfData;
import com.facebook.fresco.ui.common.ImagePerfDataListener;
import com.facebook.fresco.ui.common.VisibilityState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.facebook.imagepipeline.listener.ForwardingRequestListener;
import com.facebook.imagepipeline.listener.RequestListener;

public class ImageVisibilityListener implements app.image.controller.ImageVisibilityListener {

  public final MonotonicClock host;
  public final PipelineDraweeController pipeline;
  /**
   * The single ImagePerfState that both created listeners are built on; updateBounds writes the
   * drawn size into it and reset clears it.
   */
  public final ImagePerfState visibilityCalculator;

  public ImagePerfControllerListener2 hierarchyListener;
  public ImagePerfRequestListener drawListener;
  public ForwardingRequestListener controllerListener;
  /**
   * Null until the first addCallback. Copy-on-write, so a callback added or cleared during a
   * notification loop does not disturb that loop.
   */
  public List<ImagePerfDataListener> callbacks;

  public boolean visible;

  public ImageVisibilityListener(MonotonicClock host,
      PipelineDraweeController pipeline) {
    this.host = host;
    this.pipeline = pipeline;
    this.visibilityCalculator = new ImagePerfState();
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
    if (visible) {
      attachListeners();
      if (hierarchyListener != null) {
        pipeline.addControllerListener2(hierarchyListener);
      }
      if (controllerListener != null) {
        pipeline.addRequestListener(controllerListener);
      }
    } else {
      // These null checks matter when false comes before any true, as with reset on a fresh
      // object, since no listener exists yet.
      if (hierarchyListener != null) {
        pipeline.removeControllerListener2(hierarchyListener);
      }
      if (controllerListener != null) {
        pipeline.removeRequestListener(controllerListener);
      }
    }
  }

  @Override
  public void onVisibilityChanged(ImagePerfState factory, VisibilityState state) {
    if (visible) {
      if (callbacks == null || callbacks.isEmpty()) {
        return;
      }
      // One snapshot is taken per event and shared by every callback.
      ImagePerfData model = factory.snapshot();
      for (ImagePerfDataListener callback : callbacks) {
        callback.onImageVisibilityUpdated(model, state);
      }
    }
  }

  /**
   * Each listener is built at most once and then reused, so setVisible(false) removes the same
   * instance that was added. drawListener must exist before controllerListener, which wraps it.
   */
  public final void attachListeners() {
    if (hierarchyListener == null) {
      hierarchyListener = new ImagePerfControllerListener2(host, visibilityCalculator, this, Suppliers.BOOLEAN_FALSE);
    }
    if (drawListener == null) {
      drawListener = new ImagePerfRequestListener(host, visibilityCalculator);
    }
    if (controllerListener == null) {
      controllerListener = new ForwardingRequestListener(new RequestListener[] {drawListener});
    }
  }

  // Records the size of the drawn image.
  public void updateBounds() {
    DraweeHierarchy holder = pipeline.getHierarchy();
    if (holder != null && holder.getTopLevelDrawable() != null) {
      Rect bounds = holder.getTopLevelDrawable().getBounds();
      visibilityCalculator.setOnScreenWidth(bounds.width());
      visibilityCalculator.setOnScreenHeight(bounds.height());
    }
  }

  public void clearCallbacks() {
    if (callbacks != null) {
      callbacks.clear();
    }
  }

  /**
   * Null is ignored, but duplicates are kept, so a callback added twice is called twice per event.
   */
  public void addCallback(ImagePerfDataListener callback) {
    if (callback == null) {
      return;
    }
    if (callbacks == null) {
      callbacks = new CopyOnWriteArrayList<>();
    }
    callbacks.add(callback);
  }

  public void reset() {
    clearCallbacks();
    setVisible(false);
    visibilityCalculator.reset();
  }

  @Override
  public void onLoadStatusChanged(ImagePerfState factory, ImageLoadStatus status) {
    // The status is stored even while hidden or with no callbacks, so the state is current when
    // the image is shown again.
    factory.setImageLoadStatus(status);

    if (visible) {
      if (callbacks == null || callbacks.isEmpty()) {
        return;
      }

      // Bounds are read only on SUCCESS, and before the snapshot, so that snapshot carries the
      // drawn width and height.
      if (status == ImageLoadStatus.SUCCESS) {
        updateBounds();
      }
      ImagePerfData model = factory.snapshot();
      for (ImagePerfDataListener callback : callbacks) {
        callback.onImageLoadStatusUpdated(model, status);
      }
    }
  }
}
