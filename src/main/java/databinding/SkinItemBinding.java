/*
 * Wraps layout_skin_item, a ConstraintLayout with a NetworkImageView cover, an icon and text for
 * remaining time, and a nested ConstraintLayout with its own text and icon. Both inflate overloads
 * create the root and pass it to bind. bind resolves the six children in order and returns a
 * binding only when each is found, otherwise it throws naming the first missing id. The root is
 * private and exposed through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.skin.R;

/**
 * Binds the views of R.layout.layout_skin_item, one skin of the skin list.
 */
public final class SkinItemBinding implements ViewBinding {
  /**
   * Private; the item root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivCover;

  @NonNull
  public final ImageView ivRemainTime;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * Found below the root by id like the other fields, so it is a distinct ConstraintLayout and not
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clUse;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final ImageView ivUse;

  private SkinItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivCover, @NonNull ImageView ivRemainTime, @NonNull TextView tvRemainTime, @NonNull ConstraintLayout clUse, @NonNull TextView tvUse, @NonNull ImageView ivUse) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRemainTime = ivRemainTime;
    this.tvRemainTime = tvRemainTime;
    this.clUse = clUse;
    this.tvUse = tvUse;
    this.ivUse = ivUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the skin item root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_skin_item, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinItemBinding bind(@NonNull View rootView) {
    int id;
    // The order iv_cover, iv_remain_time, tv_remain_time, cl_use, tv_use, iv_use sets which id is
    // reported; if tv_remain_time and iv_use are both absent, the block breaks at tv_remain_time
    // and iv_use is never searched.
    missingId: {
      id = R.id.iv_cover;
      NetworkImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_remain_time;
      ImageView ivRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.cl_use;
      // A view under cl_use that is not a ConstraintLayout throws ClassCastException here rather
      // than breaking to the missing-id path.
      ConstraintLayout clUse = ViewBindings.findChildViewById(rootView, id);
      if (clUse == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.iv_use;
      ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      // Reached only with all six children non-null; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new SkinItemBinding((ConstraintLayout) rootView, ivCover, ivRemainTime, tvRemainTime, clUse, tvUse, ivUse);
    }
    // id still holds the lookup that broke the block, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
