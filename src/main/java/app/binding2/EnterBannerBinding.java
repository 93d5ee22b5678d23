/*
 * Binds a layout rooted at a ConstraintLayout to an AvatarView, a WenextSvgaView and a name text
 * view, and can also inflate that layout itself. inflate always inflates without attaching,
 * optionally adds the root to the parent, and then hands the root to bind. bind resolves the three
 * children or throws, naming the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class EnterBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final WenextSvgaView sivBg;

  @NonNull
  public final AppCompatTextView tvName;

  private EnterBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivAvatar,
      @NonNull WenextSvgaView sivBg, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.sivBg = sivBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent while leaving attachment to the next step. The call returns the new root
    // rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_cp_enter_banner_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_avatar, siv_bg, tv_name. The first null result breaks out with
    // id still set to that view's id.
    missingId: {
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id = R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      WenextSvgaView sivBg = ViewBindings.findChildViewById(rootView, id = R.id.siv_bg);
      if (sivBg == null) {
        break missingId;
      }

      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id = R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new EnterBannerBinding((ConstraintLayout) rootView, ivAvatar, sivBg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
