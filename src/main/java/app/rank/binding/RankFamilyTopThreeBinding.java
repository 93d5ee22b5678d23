/*
 * Binds the sixteen child views of item_rank_family_top_three_layout under a ConstraintLayout
 * root: two backgrounds, three numbered sets of avatar, nickname, value and flag, one avatar
 * border and a to_my_family text view. inflate loads the layout and passes its root to bind. bind
 * looks the ids up in field order and constructs the binding only when every one is found.
 * Otherwise it throws, naming the first id it could not find, so a binding never holds a null
 * field.
 */
package app.rank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.effect.video.WPVideoView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

public final class RankFamilyTopThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivRankBg and ivVideoBg are separate views bound to iv_rank_bg and iv_video_bg, and bind
   * requires both.
   */
  @NonNull
  public final NetworkImageView ivRankBg;

  /**
   * A WPVideoView, not an image view, bound to iv_video_bg.
   */
  @NonNull
  public final WPVideoView ivVideoBg;

  /**
   * Fields ending in 1, 2 and 3 are bound to the ids with the same _1, _2 and _3 suffix, giving
   * one avatar, nickname, value and flag per number.
   */
  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final AvatarView ivAvatar2;

  @NonNull
  public final AvatarView ivAvatar3;

  /**
   * Only number 1 has an avatar border view; there is no border field for 2 or 3.
   */
  @NonNull
  public final NetworkImageView ivAvatarBorder1;

  /**
   * A text view bound to to_my_family.
   */
  @NonNull
  public final AppCompatTextView toMyFamily;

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

  @NonNull
  public final NetworkImageView ivNationalFlag1;

  @NonNull
  public final NetworkImageView ivNationalFlag2;

  @NonNull
  public final NetworkImageView ivNationalFlag3;

  /**
   * Private, so bind is the only way to get an instance, and all sixteen children have already
   * been checked non-null.
   */
  private RankFamilyTopThreeBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivRankBg, @NonNull WPVideoView ivVideoBg, @NonNull AvatarView ivAvatar1, @NonNull AvatarView ivAvatar2, @NonNull AvatarView ivAvatar3, @NonNull NetworkImageView ivAvatarBorder1, @NonNull AppCompatTextView toMyFamily, @NonNull AppCompatTextView tvNickname1, @NonNull AppCompatTextView tvNickname2, @NonNull AppCompatTextView tvNickname3, @NonNull AppCompatTextView tvValue1, @NonNull AppCompatTextView tvValue2, @NonNull AppCompatTextView tvValue3, @NonNull NetworkImageView ivNationalFlag1, @NonNull NetworkImageView ivNationalFlag2, @NonNull NetworkImageView ivNationalFlag3) {
    this.rootView = rootView;
    this.ivRankBg = ivRankBg;
    this.ivVideoBg = ivVideoBg;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatarBorder1 = ivAvatarBorder1;
    this.toMyFamily = toMyFamily;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.ivNationalFlag1 = ivNationalFlag1;
    this.ivNationalFlag2 = ivNationalFlag2;
    this.ivNationalFlag3 = ivNationalFlag3;
  }

  /**
   * Returns the view passed to bind, which is also the one inflate adds to parent when attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent-derived layout
   * params.
   */
  @NonNull
  public static RankFamilyTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFamilyTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_family_top_three_layout, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFamilyTopThreeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a failed check can still report which view was not
    // found.
    int id;
    // The first null lookup breaks out of this block; for example, if iv_national_flag_2 is
    // absent, every view before it was found, iv_national_flag_3 is never searched and the
    // exception names iv_national_flag_2.
    missingId: {
      id = R.id.iv_rank_bg;
      NetworkImageView ivRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      WPVideoView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      AvatarView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      AvatarView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      AvatarView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border_1;
      NetworkImageView ivAvatarBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBorder1 == null) {
        break missingId;
      }

      id = R.id.to_my_family;
      AppCompatTextView toMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (toMyFamily == null) {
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

      id = R.id.iv_national_flag_1;
      NetworkImageView ivNationalFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag1 == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_2;
      NetworkImageView ivNationalFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag2 == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_3;
      NetworkImageView ivNationalFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag3 == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws.
      return new RankFamilyTopThreeBinding((ConstraintLayout) rootView, ivRankBg, ivVideoBg, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatarBorder1, toMyFamily, tvNickname1, tvNickname2, tvNickname3, tvValue1, tvValue2, tvValue3, ivNationalFlag1, ivNationalFlag2, ivNationalFlag3);
    }
    // getResourceName turns the numeric id left by the break into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
