/*
 * Binds the change-region layout, holding its root plus a nested tips ConstraintLayout, an arrow
 * ImageView, a time icon and a time text. inflate inflates the layout and delegates to bind. bind
 * looks up the four children by id in declaration order and returns the holder only when all four
 * exist. Otherwise it throws a NullPointerException whose message carries the resource name of the
 * first missing id.
 */
package app.profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.profile.R;

public final class ChangeRegionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a separate ConstraintLayout found inside the root by cl_tips, not the root itself.
   */
  @NonNull
  public final ConstraintLayout tipsLayout;

  /**
   * Its type is a plain ImageView, so the layout may declare any ImageView subclass under
   * iv_arrow.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final AppCompatTextView timeText;

  private ChangeRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tipsLayout, @NonNull ImageView arrowIcon,
      @NonNull AppCompatImageView timeIcon, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.tipsLayout = tipsLayout;
    this.arrowIcon = arrowIcon;
    this.timeIcon = timeIcon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually below rather than passed to the inflater. As a result,
    // the returned root is always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.layout_profile_change_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was null.
    // For example, if iv_time is missing, the message reports iv_time even though cl_tips and
    // iv_arrow were found.
    missingId: {
      id = R.id.cl_tips;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ChangeRegionBinding((ConstraintLayout) rootView, tipsLayout, arrowIcon, timeIcon,
          timeText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
