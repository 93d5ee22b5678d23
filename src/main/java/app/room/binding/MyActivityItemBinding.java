/*
 * Binds the item_my_activity layout: a ConstraintLayout root holding a NetworkImageView cover, an
 * AppCompatImageView, a plain mask View and two AppCompatTextView texts. inflate builds the tree,
 * attaches it only on request, and hands the root to bind. bind looks up the five children in
 * order and either returns a binding through the private constructor or throws with the resource
 * name of the first one missing.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

public final class MyActivityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivCover;

  @NonNull
  public final AppCompatImageView ivEnter;

  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView tvMyActivity;

  @NonNull
  public final AppCompatTextView tvMyActivityTheme;

  private MyActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivCover, @NonNull AppCompatImageView ivEnter,
      @NonNull View maskView, @NonNull AppCompatTextView tvMyActivity,
      @NonNull AppCompatTextView tvMyActivityTheme) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivEnter = ivEnter;
    this.maskView = maskView;
    this.tvMyActivity = tvMyActivity;
    this.tvMyActivityTheme = tvMyActivityTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachment off gives the root layout params from that parent;
    // the explicit addView does the attaching, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // findChildViewById only searches below the root and returns null for every ID when the root
    // is not a ViewGroup; in that case the first ID tried, iv_cover, is the one reported.
    missingId: {
      id = R.id.iv_cover;
      NetworkImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      AppCompatImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      // The target type is View, so any view under mask_view passes without a ClassCastException,
      // unlike the typed lookups around it.
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tv_my_activity;
      AppCompatTextView tvMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMyActivity == null) {
        break missingId;
      }

      // Checked last of the five; e.g. a layout missing only tv_my_activity_theme still runs all
      // earlier lookups before failing here.
      id = R.id.tv_my_activity_theme;
      AppCompatTextView tvMyActivityTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMyActivityTheme == null) {
        break missingId;
      }

      // The root cast is deferred until every child is found, so a wrong root type appears only on
      // an otherwise complete layout.
      return new MyActivityItemBinding((ConstraintLayout) rootView, ivCover, ivEnter, maskView,
          tvMyActivity, tvMyActivityTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
