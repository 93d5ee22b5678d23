/*
 * Wraps an inflated headline view tree and holds typed references to its six child views, so
 * callers do not look them up by id. Both inflate methods build the tree from
 * R.layout.headline_common and pass it to bind. bind looks up each child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. A successful bind also
 * requires the root to be a LinearLayout. The fields are final and set once by the private
 * constructor.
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

/** The common global headline: its background animation, the user's avatar, the title and text, the activity's icon and the button. */
public final class HeadlineCommonBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaBg;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivRightIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnPlay;

  private HeadlineCommonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.opensource.svgaplayer.WenextSvgaView svgaBg, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivAvatar, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvContent, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivRightIcon, @NonNull androidx.appcompat.widget.AppCompatTextView btnPlay) {
    this.rootView = rootView;
    this.svgaBg = svgaBg;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.ivRightIcon = ivRightIcon;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout parameters. Attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.headline_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineCommonBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id being searched, so the
    // code after the block reports that view. Reaching the return means all six were found.
    missingId: {
      id = R.id.svga_bg;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but of another class throws ClassCastException instead of the missing-view error.
      com.opensource.svgaplayer.WenextSvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      com.lanlatix.frame.image.view.NetworkImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      androidx.appcompat.widget.AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      com.lanlatix.frame.image.view.NetworkImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.btn_play;
      androidx.appcompat.widget.AppCompatTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here, after every child was found.
      return new HeadlineCommonBinding((android.widget.LinearLayout) rootView, svgaBg, ivAvatar, tvTitle, tvContent, ivRightIcon, btnPlay);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message names the
    // exact id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
