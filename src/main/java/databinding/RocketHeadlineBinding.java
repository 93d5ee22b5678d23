/*
 * Wraps the layout_rocket_headline layout: a ConstraintLayout root holding an SVGA view, an
 * AvatarView, two TextViews and a plain View. inflate builds the view tree and hands its root to
 * bind. bind resolves the five children in a fixed order and either returns a binding with every
 * field set or throws, naming the first id it could not find. Only the three-argument inflate
 * exists here, so callers always state a parent and whether to attach.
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

/** The rocket headline (layout_rocket_headline). */
public final class RocketHeadlineBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaBg;

  @NonNull
  public final com.lanlatix.weparty.commonui.imageview.AvatarView avatarIv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView tipTv;

  /**
   * Typed as plain View, so callers get only View methods such as listeners and visibility without
   * a cast.
   */
  @NonNull
  public final android.view.View clickArea;

  private RocketHeadlineBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.opensource.svgaplayer.WenextSvgaView svgaBg, @NonNull com.lanlatix.weparty.commonui.imageview.AvatarView avatarIv, @NonNull android.widget.TextView titleTv, @NonNull android.widget.TextView tipTv, @NonNull android.view.View clickArea) {
    this.rootView = rootView;
    this.svgaBg = svgaBg;
    this.avatarIv = avatarIv;
    this.titleTv = titleTv;
    this.tipTv = tipTv;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view, while a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_rocket_headline, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws here, so callers that attach must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketHeadlineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the missing view; for example,
    // if title_tv is absent, svga_bg and avatar_iv are found, id is R.id.title_tv at the break and
    // the message names that resource.
    missingId: {
      id = R.id.svga_bg;
      // The generic lookup is assigned to the declared type, so a view of another class under this
      // id throws ClassCastException rather than yielding null.
      com.opensource.svgaplayer.WenextSvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      com.lanlatix.weparty.commonui.imageview.AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      android.widget.TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.click_area;
      android.view.View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so no further check is needed before
      // construction.
      return new RocketHeadlineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, svgaBg, avatarIv, titleTv, tipTv, clickArea);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
