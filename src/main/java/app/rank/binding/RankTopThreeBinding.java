/*
 * Collects the views of the item_rank_top_three_layout into one object: a shared background image
 * and video, plus three numbered sets of views. Each set has an avatar, border, game label,
 * national flag, live mark, nickname and value, with avatar backgrounds only for sets 2 and 3.
 * inflate creates the layout and passes its root to bind. bind looks up all 25 children in a fixed
 * order and returns a binding only after every one is found. The suffix 1, 2 or 3 is the only
 * thing tying the views of one set together.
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
import com.lanlatix.weparty.rank.weight.GameLevelLabelView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class RankTopThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * avatar1 through avatar3 come from ids iv_avatar_1 to iv_avatar_3. Field names drop the iv_
   * prefix, so search the layout by id, not by field name.
   */
  @NonNull
  public final AvatarView avatar1;

  @NonNull
  public final AvatarView avatar2;

  @NonNull
  public final AvatarView avatar3;

  /**
   * Only sets 2 and 3 have an avatar background, so code that loops over all three sets must
   * handle set 1 without an avatarBg field.
   */
  @NonNull
  public final WenextSvgaView avatarBg2;

  @NonNull
  public final WenextSvgaView avatarBg3;

  /**
   * Borders exist for all three sets, from iv_avatar_border_1 to iv_avatar_border_3, and share the
   * WenextSvgaView type with the two backgrounds.
   */
  @NonNull
  public final WenextSvgaView avatarBorder1;

  @NonNull
  public final WenextSvgaView avatarBorder2;

  @NonNull
  public final WenextSvgaView avatarBorder3;

  /**
   * Bound from iv_bg. This field and videoBg are the only views not tied to a numbered set.
   */
  @NonNull
  public final NetworkImageView bg;

  /**
   * Game labels come from iv_game_label_1 to iv_game_label_3 and must be GameLevelLabelView in the
   * layout, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final GameLevelLabelView gameLabel1;

  @NonNull
  public final GameLevelLabelView gameLabel2;

  @NonNull
  public final GameLevelLabelView gameLabel3;

  /**
   * Flags are NetworkImageView, the same type as bg, so mixing up their ids in the layout would
   * still pass every cast.
   */
  @NonNull
  public final NetworkImageView nationalFlag1;

  @NonNull
  public final NetworkImageView nationalFlag2;

  @NonNull
  public final NetworkImageView nationalFlag3;

  /**
   * Bound from iv_video_bg; it is looked up after all three flags.
   */
  @NonNull
  public final WPVideoView videoBg;

  /**
   * Live marks are the only per-set views whose ids lack an iv_ or tv_ prefix: live_mark_1 to
   * live_mark_3.
   */
  @NonNull
  public final RankLiveMark liveMark1;

  @NonNull
  public final RankLiveMark liveMark2;

  @NonNull
  public final RankLiveMark liveMark3;

  /**
   * Nicknames and values are all AppCompatTextView, so each of these six fields is told apart only
   * by its id.
   */
  @NonNull
  public final AppCompatTextView tvNickname1;

  @NonNull
  public final AppCompatTextView tvNickname2;

  @NonNull
  public final AppCompatTextView tvNickname3;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  /**
   * Takes the root plus the 25 children, in the same order bind finds them. Keep the arguments in
   * bind matched when adding a view, because many parameters share a type and a swap would still
   * compile.
   */
  private RankTopThreeBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar1,
      @NonNull AvatarView avatar2, @NonNull AvatarView avatar3, @NonNull WenextSvgaView avatarBg2,
      @NonNull WenextSvgaView avatarBg3, @NonNull WenextSvgaView avatarBorder1,
      @NonNull WenextSvgaView avatarBorder2, @NonNull WenextSvgaView avatarBorder3,
      @NonNull NetworkImageView bg, @NonNull GameLevelLabelView gameLabel1,
      @NonNull GameLevelLabelView gameLabel2, @NonNull GameLevelLabelView gameLabel3,
      @NonNull NetworkImageView nationalFlag1, @NonNull NetworkImageView nationalFlag2,
      @NonNull NetworkImageView nationalFlag3, @NonNull WPVideoView videoBg,
      @NonNull RankLiveMark liveMark1, @NonNull RankLiveMark liveMark2,
      @NonNull RankLiveMark liveMark3, @NonNull AppCompatTextView tvNickname1,
      @NonNull AppCompatTextView tvNickname2, @NonNull AppCompatTextView tvNickname3,
      @NonNull AppCompatTextView tvValue1, @NonNull AppCompatTextView tvValue2,
      @NonNull AppCompatTextView tvValue3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarBg2 = avatarBg2;
    this.avatarBg3 = avatarBg3;
    this.avatarBorder1 = avatarBorder1;
    this.avatarBorder2 = avatarBorder2;
    this.avatarBorder3 = avatarBorder3;
    this.bg = bg;
    this.gameLabel1 = gameLabel1;
    this.gameLabel2 = gameLabel2;
    this.gameLabel3 = gameLabel3;
    this.nationalFlag1 = nationalFlag1;
    this.nationalFlag2 = nationalFlag2;
    this.nationalFlag3 = nationalFlag3;
    this.videoBg = videoBg;
    this.liveMark1 = liveMark1;
    this.liveMark2 = liveMark2;
    this.liveMark3 = liveMark3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; it must be non-null if attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_rank_top_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTopThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in order of id name, not set by set. A layout missing several views reports
      // only the first in this order; for example, iv_avatar_3 is reported before iv_bg.
      id = R.id.iv_avatar_1;
      AvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      AvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      AvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_2;
      WenextSvgaView avatarBg2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_3;
      WenextSvgaView avatarBg3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border_1;
      WenextSvgaView avatarBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border_2;
      WenextSvgaView avatarBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border_3;
      WenextSvgaView avatarBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder3 == null) {
        break missingId;
      }

      // iv_bg is checked after every avatar, background and border view, so a missing border is
      // reported before a missing background image.
      id = R.id.iv_bg;
      NetworkImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_game_label_1;
      GameLevelLabelView gameLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (gameLabel1 == null) {
        break missingId;
      }

      id = R.id.iv_game_label_2;
      GameLevelLabelView gameLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (gameLabel2 == null) {
        break missingId;
      }

      id = R.id.iv_game_label_3;
      GameLevelLabelView gameLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (gameLabel3 == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_1;
      NetworkImageView nationalFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag1 == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_2;
      NetworkImageView nationalFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag2 == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_3;
      NetworkImageView nationalFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag3 == null) {
        break missingId;
      }

      // If the video view is absent, the lookups for live marks, nicknames and values are never
      // reached.
      id = R.id.iv_video_bg;
      WPVideoView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.live_mark_1;
      RankLiveMark liveMark1 = ViewBindings.findChildViewById(rootView, id);
      if (liveMark1 == null) {
        break missingId;
      }

      id = R.id.live_mark_2;
      RankLiveMark liveMark2 = ViewBindings.findChildViewById(rootView, id);
      if (liveMark2 == null) {
        break missingId;
      }

      id = R.id.live_mark_3;
      RankLiveMark liveMark3 = ViewBindings.findChildViewById(rootView, id);
      if (liveMark3 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_1;
      AppCompatTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_2;
      AppCompatTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_3;
      AppCompatTextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast is the only check on the root's type, and
      // it fails with ClassCastException rather than the missing-view error.
      return new RankTopThreeBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3,
          avatarBg2, avatarBg3, avatarBorder1, avatarBorder2, avatarBorder3, bg, gameLabel1,
          gameLabel2, gameLabel3, nationalFlag1, nationalFlag2, nationalFlag3, videoBg, liveMark1,
          liveMark2, liveMark3, tvNickname1, tvNickname2, tvNickname3, tvValue1, tvValue2, tvValue3);
    }
    // id names the first failed lookup. For example, it is tv_value_2 when every other view
    // exists, giving a message ending in :id/tv_value_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
