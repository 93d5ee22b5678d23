/*
 * Binds the reward video layout: two close buttons, a network image, title icons and text, an SVGA
 * animation view and a video view. Only bind is offered, so the caller supplies a root View
 * inflated elsewhere. bind looks up the eight children in a fixed order. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first absent id.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.video.WPVideoView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.level.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class RewardVideoBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * Bound from iv_close; closeScreenButton below comes from a separate id, iv_close_screen, so the
   * two are distinct views.
   */
  @NonNull public final AppCompatImageView closeButton;

  @NonNull public final AppCompatImageView closeScreenButton;

  @NonNull public final NetworkImageView imageView;

  @NonNull public final AppCompatImageView titleLeftIcon;

  @NonNull public final AppCompatImageView titleRightIcon;

  @NonNull public final WenextSvgaView rewardSvga;

  @NonNull public final AppCompatTextView titleText;

  /**
   * Resolved from video_reward, the last lookup, so it is checked only after the other seven
   * children have been found.
   */
  @NonNull public final WPVideoView rewardVideo;

  private RewardVideoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView closeScreenButton,
      @NonNull NetworkImageView imageView, @NonNull AppCompatImageView titleLeftIcon,
      @NonNull AppCompatImageView titleRightIcon, @NonNull WenextSvgaView rewardSvga,
      @NonNull AppCompatTextView titleText, @NonNull WPVideoView rewardVideo) {
    this.root = root;
    this.closeButton = closeButton;
    this.closeScreenButton = closeScreenButton;
    this.imageView = imageView;
    this.titleLeftIcon = titleLeftIcon;
    this.titleRightIcon = titleRightIcon;
    this.rewardSvga = rewardSvga;
    this.titleText = titleText;
    this.rewardVideo = rewardVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RewardVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_close_screen;
      AppCompatImageView closeScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (closeScreenButton == null) {
        break missingId;
      }

      id = R.id.iv_img;
      NetworkImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      AppCompatImageView titleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      AppCompatImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.svga_reward;
      WenextSvgaView rewardSvga = ViewBindings.findChildViewById(rootView, id);
      if (rewardSvga == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_reward;
      WPVideoView rewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (rewardVideo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all eight lookups, so a wrong root
      // type fails with ClassCastException rather than the missing-view exception.
      return new RewardVideoBinding((ConstraintLayout) rootView, closeButton, closeScreenButton,
          imageView, titleLeftIcon, titleRightIcon, rewardSvga, titleText, rewardVideo);
    }
    // id holds the failed lookup. For example, a root lacking only tv_title reports it, since the
    // six earlier ids were found and video_reward is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
