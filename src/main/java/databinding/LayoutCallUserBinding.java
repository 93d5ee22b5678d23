/*
 * Binds the layout_call_user layout: an avatar, a plain matching view, a name text, and a gender
 * container holding an image, all under a ConstraintLayout root. The inflate overloads reach bind
 * after inflating without attaching. bind searches the five children by ID in a fixed order and
 * builds the binding only if every one is found. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** One side of a call (layout_call_user): avatar, matching mark, name and gender. */
public final class LayoutCallUserBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar;

  /**
   * Typed only as View, so callers get View methods on it and nothing layout-specific.
   */
  @NonNull
  public final android.view.View vMatching;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.LinearLayout llGender;

  @NonNull
  public final android.widget.ImageView ivGender;

  private LayoutCallUserBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar, @NonNull android.view.View vMatching, @NonNull android.widget.TextView tvName, @NonNull android.widget.LinearLayout llGender, @NonNull android.widget.ImageView ivGender) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.vMatching = vMatching;
    this.tvName = tvName;
    this.llGender = llGender;
    this.ivGender = ivGender;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent, whose layout parameters are set when a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to that parent without
    // adding it. The add is done below only on request.
    View root = inflater.inflate(R.layout.layout_call_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallUserBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception names the first ID in the order
    // iv_avatar, v_matching, tv_name, ll_gender, iv_gender that has no view. Later ones are not
    // searched.
    missingId: {
      id = R.id.iv_avatar;
      com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.v_matching;
      // The generic lookup is typed by the variable, so a child of another type throws a
      // ClassCastException at the assignment, not a NullPointerException.
      android.view.View vMatching = ViewBindings.findChildViewById(rootView, id);
      if (vMatching == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      android.widget.LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      android.widget.ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // All five children are non-null here. A root that is not a ConstraintLayout throws on the
      // cast.
      return new LayoutCallUserBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivAvatar, vMatching, tvName, llGender, ivGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
