/*
 * Creates or wraps a layout that holds a ProgressBar and an animation view inside an inner
 * ConstraintLayout, and keeps them with the root in final fields. inflate loads the layout,
 * attaches it to a parent if asked, then passes the new root to bind. bind does every lookup and
 * also works on a view inflated some other way.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.game.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class FireProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WenextSvgaView fireSvgaView;

  private FireProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressContainer, @NonNull ProgressBar progressBar,
      @NonNull WenextSvgaView fireSvgaView) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.fireSvgaView = fireSvgaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout params
   * for the root. Attaching, when asked, happens afterwards through addView. With attachToParent
   * true, parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static FireProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_roulette_win_rate_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate with attach false returns the inflated view itself, which is what bind needs. With
    // attach true the inflater would return the parent instead.
    return bind(root);
  }

  @NonNull
  public static FireProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There is no partial binding: if svga_progress_fire is missing after the other two were
    // found, bind still throws.
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svga_progress_fire;
      WenextSvgaView fireSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (fireSvgaView == null) {
        break missingId;
      }

      return new FireProgressBinding((ConstraintLayout) rootView, progressContainer, progressBar,
          fireSvgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
