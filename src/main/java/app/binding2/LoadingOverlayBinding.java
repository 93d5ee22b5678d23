/*
 * Binds the animation view, close icon and loading view of a loading overlay layout. There is no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind needs
 * anim_view, iv_close and v_loading under that root and checks them in that order.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.effect.WeAnimView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WeAnimView animView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final QMUILoadingView loadingView;

  private LoadingOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull WeAnimView animView,
      @NonNull AppCompatImageView closeIcon, @NonNull QMUILoadingView loadingView) {
    this.rootView = rootView;
    this.animView = animView;
    this.closeIcon = closeIcon;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and goes to the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.anim_view;
      WeAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.v_loading;
      QMUILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // All three views are non-null here. The root must be a ConstraintLayout, or the cast
      // throws.
      return new LoadingOverlayBinding((ConstraintLayout) rootView, animView, closeIcon,
          loadingView);
    }
    // The message carries the full resource name, for example the one for v_loading when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
