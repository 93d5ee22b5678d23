/*
 * Binds a reward preview page that offers several ways to show a reward: an avatar frame layout, a
 * vehicle layout with background and play views, an effect view, a network image, an SVGA view, a
 * video view and a loading indicator. inflate creates the page from its layout and passes it to
 * bind, which resolves the nine children in a fixed order and returns an instance only when every
 * one is present. All fields are final and set once in the private constructor, so an instance
 * keeps pointing at the same views.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.video.WPVideoView;
import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.level.R;
import com.opensource.svgaplayer.WenextSvgaView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class LevelResourcePreviewPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarFrame;

  @NonNull
  public final ConstraintLayout vehicleLayout;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final NetworkImageView imageView;

  @NonNull
  public final WenextSvgaView rewardSvga;

  @NonNull
  public final QMUILoadingView loadingView;

  /**
   * vehicleBg and vehiclePlay are typed as View, so bind does not cast them and accepts any view
   * class under their IDs.
   */
  @NonNull
  public final View vehicleBg;

  @NonNull
  public final View vehiclePlay;

  @NonNull
  public final WPVideoView rewardVideo;

  private LevelResourcePreviewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarFrame, @NonNull ConstraintLayout vehicleLayout,
      @NonNull EffectView effectView, @NonNull NetworkImageView imageView,
      @NonNull WenextSvgaView rewardSvga, @NonNull QMUILoadingView loadingView,
      @NonNull View vehicleBg, @NonNull View vehiclePlay, @NonNull WPVideoView rewardVideo) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.vehicleLayout = vehicleLayout;
    this.effectView = effectView;
    this.imageView = imageView;
    this.rewardSvga = rewardSvga;
    this.loadingView = loadingView;
    this.vehicleBg = vehicleBg;
    this.vehiclePlay = vehiclePlay;
    this.rewardVideo = rewardVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelResourcePreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_level_resource_preview_dialog_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelResourcePreviewPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      ConstraintLayout avatarFrame = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_avatar_frame));
      if (avatarFrame == null) {
        id = R.id.cl_avatar_frame;
        break missingId;
      }

      ConstraintLayout vehicleLayout = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_vehicle));
      if (vehicleLayout == null) {
        id = R.id.cl_vehicle;
        break missingId;
      }

      EffectView effectView = ((EffectView) ViewBindings.findChildViewById(rootView, R.id.effect_view));
      if (effectView == null) {
        id = R.id.effect_view;
        break missingId;
      }

      // The intro content layout uses iv_img too; lookups are scoped to this root, so here the ID
      // must name a NetworkImageView below this page's root, or the cast throws
      // ClassCastException.
      NetworkImageView imageView = ((NetworkImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img));
      if (imageView == null) {
        id = R.id.iv_img;
        break missingId;
      }

      WenextSvgaView rewardSvga = ((WenextSvgaView) ViewBindings.findChildViewById(rootView, R.id.svga_reward));
      if (rewardSvga == null) {
        id = R.id.svga_reward;
        break missingId;
      }

      QMUILoadingView loadingView = ((QMUILoadingView) ViewBindings.findChildViewById(rootView, R.id.v_loading));
      if (loadingView == null) {
        id = R.id.v_loading;
        break missingId;
      }

      View vehicleBg = ViewBindings.findChildViewById(rootView, R.id.v_vehicle_bg);
      if (vehicleBg == null) {
        id = R.id.v_vehicle_bg;
        break missingId;
      }

      View vehiclePlay = ViewBindings.findChildViewById(rootView, R.id.v_vehicle_play);
      if (vehiclePlay == null) {
        id = R.id.v_vehicle_play;
        break missingId;
      }

      WPVideoView rewardVideo = ((WPVideoView) ViewBindings.findChildViewById(rootView, R.id.video_reward));
      if (rewardVideo == null) {
        id = R.id.video_reward;
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root of another type fails with
      // ClassCastException only when every child was found.
      return new LevelResourcePreviewPageBinding((ConstraintLayout) rootView, avatarFrame,
          vehicleLayout, effectView, imageView, rewardSvga, loadingView, vehicleBg, vehiclePlay,
          rewardVideo);
    }
    // getResourceName turns the stored ID into its package-qualified name for the message; e.g. a
    // missing video view gives a name ending in id/video_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
