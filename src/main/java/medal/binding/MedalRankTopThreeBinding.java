/*
 * Binds the top-three medal rank layout: an image background and a video background, plus, for
 * each of ranks one, two and three, a flag animation, a nested MedalUserInfoBinding and an avatar.
 * inflate creates the layout and calls bind, which checks eleven child ids in order. bind either
 * returns a binding holding all of them or throws a NullPointerException naming the first one
 * missing. Fields, constructor parameters and lookups all run in the order one, three, two rather
 * than one, two, three, so edits must keep those three sequences matched.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.WPVideoTextureView;
import com.lanlatix.weparty.medal.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MedalRankTopThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image background; pageVideoBg below is a second background view, and a bound instance always
   * holds both.
   */
  @NonNull
  public final NetworkImageView pageBg;

  @NonNull
  public final WPVideoTextureView pageVideoBg;

  @NonNull
  public final WenextSvgaView rankOneFlag;

  /**
   * Nested binding over the view found by medal_rank_one_info, giving typed access to its
   * children; rankThreeInfo and rankTwoInfo follow the same pattern.
   */
  @NonNull
  public final MedalUserInfoBinding rankOneInfo;

  @NonNull
  public final AvatarView rankOneAvatar;

  @NonNull
  public final WenextSvgaView rankThreeFlag;

  @NonNull
  public final MedalUserInfoBinding rankThreeInfo;

  @NonNull
  public final AvatarView rankThreeAvatar;

  @NonNull
  public final WenextSvgaView rankTwoFlag;

  @NonNull
  public final MedalUserInfoBinding rankTwoInfo;

  @NonNull
  public final AvatarView rankTwoAvatar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MedalRankTopThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView pageBg, @NonNull WPVideoTextureView pageVideoBg,
      @NonNull WenextSvgaView rankOneFlag, @NonNull MedalUserInfoBinding rankOneInfo,
      @NonNull AvatarView rankOneAvatar, @NonNull WenextSvgaView rankThreeFlag,
      @NonNull MedalUserInfoBinding rankThreeInfo, @NonNull AvatarView rankThreeAvatar,
      @NonNull WenextSvgaView rankTwoFlag, @NonNull MedalUserInfoBinding rankTwoInfo,
      @NonNull AvatarView rankTwoAvatar) {
    this.rootView = rootView;
    this.pageBg = pageBg;
    this.pageVideoBg = pageVideoBg;
    this.rankOneFlag = rankOneFlag;
    this.rankOneInfo = rankOneInfo;
    this.rankOneAvatar = rankOneAvatar;
    this.rankThreeFlag = rankThreeFlag;
    this.rankThreeInfo = rankThreeInfo;
    this.rankThreeAvatar = rankThreeAvatar;
    this.rankTwoFlag = rankTwoFlag;
    this.rankTwoInfo = rankTwoInfo;
    this.rankTwoAvatar = rankTwoAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalRankTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; the view is attached below only when
    // asked, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.medal_rank_top_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the id checks, so inflate throws the same NullPointerException when the layout
    // lacks a required view.
    return bind(root);
  }

  @NonNull
  public static MedalRankTopThreeBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // With the ids in this order, a layout missing both the rank one flag and the rank two flag
    // reports only the rank one flag, since the search stops at the first gap.
    missingId: {
      id = R.id.medal_page_bg;
      NetworkImageView pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.medal_page_video_bg;
      WPVideoTextureView pageVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (pageVideoBg == null) {
        break missingId;
      }

      id = R.id.medal_rank_one_flag;
      WenextSvgaView rankOneFlag = ViewBindings.findChildViewById(rootView, id);
      if (rankOneFlag == null) {
        break missingId;
      }

      id = R.id.medal_rank_one_info;
      View rankOneInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankOneInfo == null) {
        break missingId;
      }
      // Each rank.s info block is bound as MedalUserInfoBinding.
      MedalUserInfoBinding binding_rankOneInfo = MedalUserInfoBinding.bind(rankOneInfo);

      id = R.id.medal_rank_one_user_avatar;
      AvatarView rankOneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankOneAvatar == null) {
        break missingId;
      }

      id = R.id.medal_rank_three_flag;
      WenextSvgaView rankThreeFlag = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeFlag == null) {
        break missingId;
      }

      id = R.id.medal_rank_three_info;
      View rankThreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeInfo == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, so any exception thrown inside
      // MedalUserInfoBinding.bind propagates before the later ids are checked.
      MedalUserInfoBinding binding_rankThreeInfo = MedalUserInfoBinding.bind(rankThreeInfo);

      id = R.id.medal_rank_three_user_avatar;
      AvatarView rankThreeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeAvatar == null) {
        break missingId;
      }

      id = R.id.medal_rank_two_flag;
      WenextSvgaView rankTwoFlag = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoFlag == null) {
        break missingId;
      }

      id = R.id.medal_rank_two_info;
      View rankTwoInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoInfo == null) {
        break missingId;
      }
      MedalUserInfoBinding binding_rankTwoInfo = MedalUserInfoBinding.bind(rankTwoInfo);

      id = R.id.medal_rank_two_user_avatar;
      AvatarView rankTwoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoAvatar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order of one, three, two; swapping the two
      // MedalUserInfoBinding arguments would still compile but would bind the wrong ranks.
      return new MedalRankTopThreeBinding((ConstraintLayout) rootView, pageBg, pageVideoBg,
          rankOneFlag, binding_rankOneInfo, rankOneAvatar, rankThreeFlag, binding_rankThreeInfo,
          rankThreeAvatar, rankTwoFlag, binding_rankTwoInfo, rankTwoAvatar);
    }
    // The missing id is turned into its resource name so the message identifies the absent view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
