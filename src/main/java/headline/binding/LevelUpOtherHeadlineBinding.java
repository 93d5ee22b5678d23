/*
 * Binds the layout_level_up_other_headline tree to typed fields: a play button, two content
 * containers, an avatar, the ivNationalFlag and ivRightIcon network images, an animated
 * background, a marquee description and a name. inflate creates the tree and passes it to bind.
 * bind can also wrap a tree inflated elsewhere. bind checks the nine children in a fixed order and
 * either returns an instance with every field set or throws naming the first one absent, so
 * callers can use any field without null checks.
 */
package headline.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeDraweeTextView;
import com.lanlatix.weparty.headline.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class LevelUpOtherHeadlineBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot. It is the same
   * object callers add to or remove from a parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnPlay;

  /**
   * Both containers are fetched and cast as ConstraintLayout, so a layout that gives
   * cl_left_content or cl_right_content to another view type fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clLeftContent;

  @NonNull
  public final ConstraintLayout clRightContent;

  @NonNull
  public final AvatarView ivAvatar;

  /**
   * ivNationalFlag and ivRightIcon share the NetworkImageView type. They are told apart only by
   * their ids, iv_national_flag and iv_right_icon.
   */
  @NonNull
  public final NetworkImageView ivNationalFlag;

  @NonNull
  public final NetworkImageView ivRightIcon;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final AutoMarqueeDraweeTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  private LevelUpOtherHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnPlay, @NonNull ConstraintLayout clLeftContent,
      @NonNull ConstraintLayout clRightContent, @NonNull AvatarView ivAvatar,
      @NonNull NetworkImageView ivNationalFlag, @NonNull NetworkImageView ivRightIcon,
      @NonNull WenextSvgaView svgaBg, @NonNull AutoMarqueeDraweeTextView tvDesc,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.clLeftContent = clLeftContent;
    this.clRightContent = clRightContent;
    this.ivAvatar = ivAvatar;
    this.ivNationalFlag = ivNationalFlag;
    this.ivRightIcon = ivRightIcon;
    this.svgaBg = svgaBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpOtherHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root layout params from the parent
    // without adding it. The explicit addView then attaches it only when asked. That path requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_level_up_other_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpOtherHeadlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every null lookup breaks to the end of this labelled block. At that point id holds the id
    // that failed, and no later child is looked up.
    missingId: {
      id = R.id.btn_play;
      AppCompatTextView btnPlay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cl_left_content;
      ConstraintLayout clLeftContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLeftContent == null) {
        break missingId;
      }

      id = R.id.cl_right_content;
      ConstraintLayout clRightContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRightContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_national_flag;
      NetworkImageView ivNationalFlag = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      NetworkImageView ivRightIcon = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AutoMarqueeDraweeTextView tvDesc = (AutoMarqueeDraweeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a missing child is reported
      // before a root of the wrong type would be.
      return new LevelUpOtherHeadlineBinding((ConstraintLayout) rootView, btnPlay, clLeftContent,
          clRightContent, ivAvatar, ivNationalFlag, ivRightIcon, svgaBg, tvDesc, tvName);
    }
    // Example: btn_play and cl_left_content are found but cl_right_content is not. Then id is
    // R.id.cl_right_content, and the thrown message names ":id/cl_right_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
