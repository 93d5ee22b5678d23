/*
 * Binds the layout_lottery_activity_headline layout: a go button, an avatar, a shimmer container,
 * an animated background view and a description text under a ConstraintLayout root. The layout and
 * IDs come from the R class imported from the headline package, not from the app's own R. Only the
 * three-argument inflate exists, and it passes the inflated root to bind. bind finds the five
 * children by ID and builds the binding, or throws a NullPointerException naming the first missing
 * ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.headline.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Binds layout_lottery_activity_headline, the lottery activity's headline: the winner's avatar and
 * name over an animated background, a shimmer over it and the button to the activity.
 */
public final class LazyFactory implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGo;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final AppCompatTextView tvDesc;

  private LazyFactory(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnGo,
      @NonNull AvatarView ivAvatar, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull WenextSvgaView svgaBg, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivAvatar = ivAvatar;
    this.shimmerView = shimmerView;
    this.svgaBg = svgaBg;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LazyFactory inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching happens next when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_lottery_activity_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LazyFactory bind(@NonNull View rootView) {
    int id;
    // The search order is btn_go, iv_avatar, shimmer_view, svga_bg, tv_desc, and the break leaves
    // id at the first that fails. For example, a missing svga_bg skips tv_desc and is the ID
    // named.
    missingId: {
      id = R.id.btn_go;
      AppCompatTextView btnGo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      // A shimmer_view child of another type throws a ClassCastException on this cast, not the
      // missing-view exception.
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only with all five views found. The root must be a ConstraintLayout or the cast
      // throws.
      return new LazyFactory((ConstraintLayout) rootView, btnGo, ivAvatar, shimmerView, svgaBg, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
