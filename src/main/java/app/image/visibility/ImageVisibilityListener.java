package app.image.visibility;

import controller.BaseViewModel;
import controller.ImageStateListener;
import controller.LazyFactory;
import controller.LazyValue;

import android.graphics.Rect;

import com.facebook.fresco.ui.common.ImageLoadStatus;
import com.facebook.fresco.ui.common.ImageRenderingInfra;
import com.facebook.fresco.ui.common.VisibilityState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import hierarchy.DrawableHolder;
import host.ImageHost;
import requests.CompositeControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import tracking.DrawListener;
import tracking.HierarchyListener;

public class ImageVisibilityListener implements ImageStateListener {

  public final ImageHost host;
  public final com.facebook.drawee.backends.pipeline.SSSsS_2 pipeline;
  public final LazyFactory visibilityCalculator;

  public HierarchyListener hierarchyListener;
  public DrawListener drawListener;
  public CompositeControllerListener controllerListener;
  public List<LazyValue> callbacks;

  public boolean visible;

  public ImageVisibilityListener(ImageHost host,
      com.facebook.drawee.backends.pipeline.SSSsS_2 pipeline) {
    this.host = host;
    this.pipeline = pipeline;
    this.visibilityCalculator = new LazyFactory(ImageRenderingInfra.DRAWEE);
  }

  /**
   * On true, any missing listeners are created first, so the null checks below always pass. On
   * false, only listeners that already exist are passed to the pipeline, and they are kept for the
   * next true.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
    if (visible) {
      attachListeners();
      if (hierarchyListener != null) {
        // drawListener is never passed on its own. It reaches the pipeline only inside
        // controllerListener.
        pipeline.S5s5SS(hierarchyListener);
      }
      if (controllerListener != null) {
        pipeline.sSSS5S55s(controllerListener);
      }
    } else {
      if (hierarchyListener != null) {
        pipeline.SSSs5(hierarchyListener);
      }
      if (controllerListener != null) {
        pipeline.sS5SSS555(controllerListener);
      }
    }
  }

  @Override
  public void onVisibilityChanged(LazyFactory factory, VisibilityState state) {
    // Events that arrive while not visible, or with no callbacks, are dropped rather than queued.
    if (visible) {
      if (callbacks == null || callbacks.isEmpty()) {
        return;
      }
      BaseViewModel model = factory.toModel();
      for (LazyValue callback : callbacks) {
        callback.onVisibilityChanged(model, state);
      }
    }
  }

  /**
   * Each listener is built at most once and reused across visibility changes. drawListener must
   * exist before controllerListener wraps it.
   */
  public final void attachListeners() {
    if (hierarchyListener == null) {
      hierarchyListener = new HierarchyListener(host, visibilityCalculator, this);
    }
    if (drawListener == null) {
      drawListener = new DrawListener(host, visibilityCalculator);
    }
    if (controllerListener == null) {
      controllerListener = new CompositeControllerListener(new ControllerListener[] {drawListener});
    }
  }

  // Records the size of the drawn image.
  public void updateBounds() {
    DrawableHolder holder = pipeline.Ss55sSsSs();
    // A missing holder or drawable leaves the stored width and height unchanged.
    if (holder != null && holder.getDrawable() != null) {
      Rect bounds = holder.getDrawable().getBounds();
      visibilityCalculator.setWidth(bounds.width());
      visibilityCalculator.setHeight(bounds.height());
    }
  }

  public void clearCallbacks() {
    if (callbacks != null) {
      callbacks.clear();
    }
  }

  /**
   * Null is ignored. Duplicates are not checked, so adding a callback twice delivers each event
   * twice.
   */
  public void addCallback(LazyValue callback) {
    if (callback == null) {
      return;
    }
    if (callbacks == null) {
      // Iterating a copy-on-write list walks a snapshot, so adding or clearing callbacks during
      // delivery does not disturb the loop.
      callbacks = new CopyOnWriteArrayList<>();
    }
    callbacks.add(callback);
  }

  /**
   * Callbacks are cleared before the listeners are passed back to the pipeline, so nothing is
   * delivered during teardown.
   */
  public void reset() {
    clearCallbacks();
    setVisible(false);
    visibilityCalculator.reset();
  }

  @Override
  public void onLoadStatusChanged(LazyFactory factory, ImageLoadStatus status) {
    // The status is stored even when not visible or with no callbacks, so a later toModel still
    // reflects it.
    factory.setLoadStatus(status);

    if (visible) {
      if (callbacks == null || callbacks.isEmpty()) {
        return;
      }

      // Bounds are read only on SUCCESS, and before the model is built.
      if (status == ImageLoadStatus.SUCCESS) {
        updateBounds();
      }
      BaseViewModel model = factory.toModel();
      for (LazyValue callback : callbacks) {
        callback.onLoadStatusChanged(model, status);
      }
    }
  }
}
