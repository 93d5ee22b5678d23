/*
 * Inflates or wraps a ranking layout and resolves 35 child views by resource id into public final
 * fields, which callers then fill with the data for three positions. inflate builds the view tree
 * and hands its root to bind. bind looks up every id in a fixed order and only calls the private
 * constructor once all of them are found. If any id is missing, bind throws instead of returning a
 * partly filled object. The fields never change after construction.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.video.WPVideoView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.module.rank.view.RankLiveMark;
import com.lanlatix.weparty.rank.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Instances come only from bind, because the constructor is private. A non-null result therefore
 * means every field below refers to a real view under rootView.
 */
public final class RankCoupleTopListBinding implements ViewBinding {
  /**
   * The root of the layout itself, not a child. bind casts it to ConstraintLayout, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id iv_avatar_bg_three, so the field name and the resource id do not match.
   * Search for the id, not the field name, when changing the layout.
   */
  @NonNull
  public final WenextSvgaView rvBgThree;

  /**
   * Background views exist only for positions two and three, while border views exist for all
   * three positions.
   */
  @NonNull
  public final WenextSvgaView avatarBgTwo;

  @NonNull
  public final WenextSvgaView avatarBorderOne;

  @NonNull
  public final WenextSvgaView avatarBorderThree;

  @NonNull
  public final WenextSvgaView avatarBorderTwo;

  /**
   * Each of the three positions has a Left and a Right avatar. liveMark fields follow the same
   * Left/Right pattern.
   */
  @NonNull
  public final AvatarView avatarOneLeft;

  @NonNull
  public final AvatarView avatarOneRight;

  @NonNull
  public final AvatarView avatarThreeLeft;

  @NonNull
  public final AvatarView avatarThreeRight;

  @NonNull
  public final AvatarView avatarTwoLeft;

  @NonNull
  public final AvatarView avatarTwoRight;

  @NonNull
  public final NetworkImageView imageBg;

  /**
   * Flags and nicknames use Left/Right only for position one and Top/Bottom for positions two and
   * three. The suffixes therefore differ from the avatars of the same position, for example
   * flagTwoTop beside avatarTwoLeft.
   */
  @NonNull
  public final NetworkImageView flagOneLeft;

  @NonNull
  public final NetworkImageView flagOneRight;

  @NonNull
  public final NetworkImageView flagThreeBottom;

  @NonNull
  public final NetworkImageView flagThreeTop;

  @NonNull
  public final NetworkImageView flagTwoBottom;

  @NonNull
  public final NetworkImageView flagTwoTop;

  /**
   * Filled from iv_video_bg. It is a separate view from imageBg, which is filled from iv_bg.
   */
  @NonNull
  public final WPVideoView videoBg;

  @NonNull
  public final RankLiveMark liveMarkOneLeft;

  @NonNull
  public final RankLiveMark liveMarkOneRight;

  @NonNull
  public final RankLiveMark liveMarkThreeLeft;

  @NonNull
  public final RankLiveMark liveMarkThreeRight;

  @NonNull
  public final RankLiveMark liveMarkTwoLeft;

  @NonNull
  public final RankLiveMark liveMarkTwoRight;

  @NonNull
  public final AppCompatTextView nicknameOneLeft;

  @NonNull
  public final AppCompatTextView nicknameOneRight;

  @NonNull
  public final AppCompatTextView nicknameThreeBottom;

  @NonNull
  public final AppCompatTextView nicknameThreeTop;

  @NonNull
  public final AppCompatTextView nicknameTwoBottom;

  @NonNull
  public final AppCompatTextView nicknameTwoTop;

  /**
   * The only text view here that is not tied to a position.
   */
  @NonNull
  public final AppCompatTextView tvRewardEntrance;

  /**
   * There is one value view per position, not one per avatar. Each position's pair of avatars
   * shares a single value text.
   */
  @NonNull
  public final AppCompatTextView tvValueOne;

  @NonNull
  public final AppCompatTextView tvValueThree;

  @NonNull
  public final AppCompatTextView tvValueTwo;

  /**
   * The arguments are positional and must stay in the same order as the call in bind. Swapping two
   * parameters of the same type, such as two AvatarView arguments, would still compile but would
   * bind the wrong views.
   */
  private RankCoupleTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull WenextSvgaView rvBgThree, @NonNull WenextSvgaView avatarBgTwo,
      @NonNull WenextSvgaView avatarBorderOne, @NonNull WenextSvgaView avatarBorderThree,
      @NonNull WenextSvgaView avatarBorderTwo, @NonNull AvatarView avatarOneLeft,
      @NonNull AvatarView avatarOneRight, @NonNull AvatarView avatarThreeLeft,
      @NonNull AvatarView avatarThreeRight, @NonNull AvatarView avatarTwoLeft,
      @NonNull AvatarView avatarTwoRight, @NonNull NetworkImageView imageBg,
      @NonNull NetworkImageView flagOneLeft, @NonNull NetworkImageView flagOneRight,
      @NonNull NetworkImageView flagThreeBottom, @NonNull NetworkImageView flagThreeTop,
      @NonNull NetworkImageView flagTwoBottom, @NonNull NetworkImageView flagTwoTop,
      @NonNull WPVideoView videoBg, @NonNull RankLiveMark liveMarkOneLeft,
      @NonNull RankLiveMark liveMarkOneRight, @NonNull RankLiveMark liveMarkThreeLeft,
      @NonNull RankLiveMark liveMarkThreeRight, @NonNull RankLiveMark liveMarkTwoLeft,
      @NonNull RankLiveMark liveMarkTwoRight, @NonNull AppCompatTextView nicknameOneLeft,
      @NonNull AppCompatTextView nicknameOneRight, @NonNull AppCompatTextView nicknameThreeBottom,
      @NonNull AppCompatTextView nicknameThreeTop, @NonNull AppCompatTextView nicknameTwoBottom,
      @NonNull AppCompatTextView nicknameTwoTop, @NonNull AppCompatTextView tvRewardEntrance,
      @NonNull AppCompatTextView tvValueOne, @NonNull AppCompatTextView tvValueThree,
      @NonNull AppCompatTextView tvValueTwo) {
    this.rootView = rootView;
    this.rvBgThree = rvBgThree;
    this.avatarBgTwo = avatarBgTwo;
    this.avatarBorderOne = avatarBorderOne;
    this.avatarBorderThree = avatarBorderThree;
    this.avatarBorderTwo = avatarBorderTwo;
    this.avatarOneLeft = avatarOneLeft;
    this.avatarOneRight = avatarOneRight;
    this.avatarThreeLeft = avatarThreeLeft;
    this.avatarThreeRight = avatarThreeRight;
    this.avatarTwoLeft = avatarTwoLeft;
    this.avatarTwoRight = avatarTwoRight;
    this.imageBg = imageBg;
    this.flagOneLeft = flagOneLeft;
    this.flagOneRight = flagOneRight;
    this.flagThreeBottom = flagThreeBottom;
    this.flagThreeTop = flagThreeTop;
    this.flagTwoBottom = flagTwoBottom;
    this.flagTwoTop = flagTwoTop;
    this.videoBg = videoBg;
    this.liveMarkOneLeft = liveMarkOneLeft;
    this.liveMarkOneRight = liveMarkOneRight;
    this.liveMarkThreeLeft = liveMarkThreeLeft;
    this.liveMarkThreeRight = liveMarkThreeRight;
    this.liveMarkTwoLeft = liveMarkTwoLeft;
    this.liveMarkTwoRight = liveMarkTwoRight;
    this.nicknameOneLeft = nicknameOneLeft;
    this.nicknameOneRight = nicknameOneRight;
    this.nicknameThreeBottom = nicknameThreeBottom;
    this.nicknameThreeTop = nicknameThreeTop;
    this.nicknameTwoBottom = nicknameTwoBottom;
    this.nicknameTwoTop = nicknameTwoTop;
    this.tvRewardEntrance = tvRewardEntrance;
    this.tvValueOne = tvValueOne;
    this.tvValueThree = tvValueThree;
    this.tvValueTwo = tvValueTwo;
  }

  /**
   * Returns the exact view given to bind, so the caller can add it to a hierarchy or set it as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in a single step. Any error from bind about a missing view
   * passes through to the caller.
   */
  @NonNull
  public static RankCoupleTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view yet. A null parent skips those params.
    View root = inflater.inflate(R.layout.item_rank_couple_top_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // view is added before bind runs, so a failed bind leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the same root view that was just inflated.
    return bind(root);
  }

  /**
   * Accepts a view that was already inflated, for example one from a RecyclerView holder. The root
   * must be a ConstraintLayout, or the cast in the constructor call throws ClassCastException. The
   * lookups go in a fixed order, and the first id not found stops the search.
   */
  @NonNull
  public static RankCoupleTopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the return and reaches the throw below, with id
    // still holding the value of the failed lookup.
    missingId: {
      id = R.id.iv_avatar_bg_three;
      // findChildViewById searches below rootView, so an id placed on the root view itself would
      // not be found here.
      WenextSvgaView rvBgThree = ViewBindings.findChildViewById(rootView, id);
      if (rvBgThree == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_two;
      WenextSvgaView avatarBgTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgTwo == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border_one;
      WenextSvgaView avatarBorderOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderOne == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border_three;
      WenextSvgaView avatarBorderThree = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderThree == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border_two;
      WenextSvgaView avatarBorderTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderTwo == null) {
        break missingId;
      }

      id = R.id.iv_avatar_one_left;
      AvatarView avatarOneLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarOneLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_one_right;
      AvatarView avatarOneRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarOneRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar_three_left;
      AvatarView avatarThreeLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarThreeLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_three_right;
      AvatarView avatarThreeRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarThreeRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar_two_left;
      AvatarView avatarTwoLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwoLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_two_right;
      AvatarView avatarTwoRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwoRight == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds but iv_bg is absent, id holds R.id.iv_bg at the
      // break. None of the later ids are checked.
      id = R.id.iv_bg;
      NetworkImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_one_left;
      NetworkImageView flagOneLeft = ViewBindings.findChildViewById(rootView, id);
      if (flagOneLeft == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_one_right;
      NetworkImageView flagOneRight = ViewBindings.findChildViewById(rootView, id);
      if (flagOneRight == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_three_bottom;
      NetworkImageView flagThreeBottom = ViewBindings.findChildViewById(rootView, id);
      if (flagThreeBottom == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_three_top;
      NetworkImageView flagThreeTop = ViewBindings.findChildViewById(rootView, id);
      if (flagThreeTop == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_two_bottom;
      NetworkImageView flagTwoBottom = ViewBindings.findChildViewById(rootView, id);
      if (flagTwoBottom == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_two_top;
      NetworkImageView flagTwoTop = ViewBindings.findChildViewById(rootView, id);
      if (flagTwoTop == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      WPVideoView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.live_mark_one_left;
      RankLiveMark liveMarkOneLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkOneLeft == null) {
        break missingId;
      }

      id = R.id.live_mark_one_right;
      RankLiveMark liveMarkOneRight = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkOneRight == null) {
        break missingId;
      }

      id = R.id.live_mark_three_left;
      RankLiveMark liveMarkThreeLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkThreeLeft == null) {
        break missingId;
      }

      id = R.id.live_mark_three_right;
      RankLiveMark liveMarkThreeRight = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkThreeRight == null) {
        break missingId;
      }

      id = R.id.live_mark_two_left;
      RankLiveMark liveMarkTwoLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkTwoLeft == null) {
        break missingId;
      }

      id = R.id.live_mark_two_right;
      RankLiveMark liveMarkTwoRight = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkTwoRight == null) {
        break missingId;
      }

      id = R.id.tv_nickname_one_left;
      AppCompatTextView nicknameOneLeft = ViewBindings.findChildViewById(rootView, id);
      if (nicknameOneLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname_one_right;
      AppCompatTextView nicknameOneRight = ViewBindings.findChildViewById(rootView, id);
      if (nicknameOneRight == null) {
        break missingId;
      }

      id = R.id.tv_nickname_three_bottom;
      AppCompatTextView nicknameThreeBottom = ViewBindings.findChildViewById(rootView, id);
      if (nicknameThreeBottom == null) {
        break missingId;
      }

      id = R.id.tv_nickname_three_top;
      AppCompatTextView nicknameThreeTop = ViewBindings.findChildViewById(rootView, id);
      if (nicknameThreeTop == null) {
        break missingId;
      }

      id = R.id.tv_nickname_two_bottom;
      AppCompatTextView nicknameTwoBottom = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTwoBottom == null) {
        break missingId;
      }

      id = R.id.tv_nickname_two_top;
      AppCompatTextView nicknameTwoTop = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTwoTop == null) {
        break missingId;
      }

      id = R.id.tv_reward_entrance;
      AppCompatTextView tvRewardEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardEntrance == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      AppCompatTextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_three;
      AppCompatTextView tvValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvValueThree == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      AppCompatTextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      // Runs only when all 35 lookups returned non-null values, which is what lets every field be
      // declared @NonNull.
      return new RankCoupleTopListBinding((ConstraintLayout) rootView, rvBgThree, avatarBgTwo,
          avatarBorderOne, avatarBorderThree, avatarBorderTwo, avatarOneLeft, avatarOneRight,
          avatarThreeLeft, avatarThreeRight, avatarTwoLeft, avatarTwoRight, imageBg, flagOneLeft,
          flagOneRight, flagThreeBottom, flagThreeTop, flagTwoBottom, flagTwoTop, videoBg,
          liveMarkOneLeft, liveMarkOneRight, liveMarkThreeLeft, liveMarkThreeRight, liveMarkTwoLeft,
          liveMarkTwoRight, nicknameOneLeft, nicknameOneRight, nicknameThreeBottom, nicknameThreeTop,
          nicknameTwoBottom, nicknameTwoTop, tvRewardEntrance, tvValueOne, tvValueThree, tvValueTwo);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/iv_bg. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message names the missing id, not
    // its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
