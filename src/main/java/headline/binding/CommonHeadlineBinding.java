/*
 * Binds the layout_common_headline view tree to typed fields. inflate builds the tree without
 * attaching it and passes the root to bind. bind looks up nine required children in a fixed order.
 * It either returns a binding holding them with the ConstraintLayout root or throws naming the
 * first id not found. All fields are final and set only by the private constructor, so a returned
 * binding never holds a missing view.
 */
package headline.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.R;

/** A global headline (layout_common_headline): the user, the text, the right icon and the play button. */
public final class CommonHeadlineBinding implements ViewBinding {
  /**
   * Public as a field as well as through getRoot.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaBg;

  /**
   * A nested ConstraintLayout inside the root; bind finds it by id like the leaf views because the
   * lookup searches the children's subtrees below the root.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLeftContent;

  @androidx.annotation.NonNull
  public final com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUserName;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDesc;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  @androidx.annotation.NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivRightIcon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnPlay;

  /**
   * Private, so bind is the only way to build one, and only after every lookup has succeeded.
   */
  private CommonHeadlineBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.opensource.svgaplayer.WenextSvgaView svgaBg,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clLeftContent,
      @androidx.annotation.NonNull com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvName,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvUserName,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvDesc,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvContent,
      @androidx.annotation.NonNull com.lanlatix.frame.image.view.NetworkImageView ivRightIcon,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView btnPlay) {
    this.rootView = rootView;
    this.svgaBg = svgaBg;
    this.clLeftContent = clLeftContent;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.tvDesc = tvDesc;
    this.tvContent = tvContent;
    this.ivRightIcon = ivRightIcon;
    this.btnPlay = btnPlay;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CommonHeadlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, which bind needs, rather than
    // parent; parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.layout_common_headline, parent, false);
    // Attached by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommonHeadlineBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup and breaks on null, leaving id on the missing view.
    // For example, if svga_bg through tv_user_name are found but tv_desc is not, id holds
    // R.id.tv_desc. The message then ends with its full resource name, such as package:id/tv_desc.
    missingId: {
      id = R.id.svga_bg;
      com.opensource.svgaplayer.WenextSvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.cl_left_content;
      androidx.constraintlayout.widget.ConstraintLayout clLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (clLeftContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      androidx.appcompat.widget.AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      androidx.appcompat.widget.AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      androidx.appcompat.widget.AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Last lookup; a layout missing several views reports only the earliest in this order.
      id = R.id.btn_play;
      androidx.appcompat.widget.AppCompatTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CommonHeadlineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, svgaBg, clLeftContent, ivAvatar, tvName, tvUserName, tvDesc, tvContent, ivRightIcon, btnPlay);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
