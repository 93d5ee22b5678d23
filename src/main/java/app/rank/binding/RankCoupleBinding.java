/*
 * Holds typed references to the views of the item_rank_couple layout: two avatars with live marks,
 * two flags, two nicknames, a rank and a value. inflate builds that layout and hands its root to
 * bind. bind looks up ten children by id in a fixed order and throws at the first absent one;
 * otherwise it passes all of them to the private constructor. The root view is stored twice, as
 * rootView and as couple, so both fields name the same ConstraintLayout.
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

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.module.rank.view.RankLiveMark;
import com.lanlatix.weparty.rank.R;

public final class RankCoupleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatarLeft;

  @NonNull
  public final AvatarView ivAvatarRight;

  @NonNull
  public final NetworkImageView ivNationalFlagBottom;

  @NonNull
  public final NetworkImageView ivNationalFlagTop;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout couple;

  @NonNull
  public final RankLiveMark liveMarkLeft;

  @NonNull
  public final RankLiveMark liveMarkRight;

  @NonNull
  public final AppCompatTextView tvNicknameBottom;

  @NonNull
  public final AppCompatTextView tvNicknameTop;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvValue;

  private RankCoupleBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivAvatarLeft,
      @NonNull AvatarView ivAvatarRight, @NonNull NetworkImageView ivNationalFlagBottom,
      @NonNull NetworkImageView ivNationalFlagTop, @NonNull ConstraintLayout couple,
      @NonNull RankLiveMark liveMarkLeft, @NonNull RankLiveMark liveMarkRight,
      @NonNull AppCompatTextView tvNicknameBottom, @NonNull AppCompatTextView tvNicknameTop,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivNationalFlagBottom = ivNationalFlagBottom;
    this.ivNationalFlagTop = ivNationalFlagTop;
    this.couple = couple;
    this.liveMarkLeft = liveMarkLeft;
    this.liveMarkRight = liveMarkRight;
    this.tvNicknameBottom = tvNicknameBottom;
    this.tvNicknameTop = tvNicknameTop;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater build layout params suited
    // to that parent without adding the view yet. The inflater then returns the item's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_rank_couple, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding all ten ids looked up below; otherwise it
   * throws rather than returning a partial binding.
   */
  @NonNull
  public static RankCoupleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_avatar_left;
      AvatarView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      AvatarView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_bottom;
      NetworkImageView ivNationalFlagBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlagBottom == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_top;
      NetworkImageView ivNationalFlagTop = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlagTop == null) {
        break missingId;
      }

      // This cast runs after the four image lookups and before the live marks. A root of the wrong
      // type therefore fails here with a ClassCastException, even when the remaining views exist.
      ConstraintLayout couple = (ConstraintLayout) rootView;

      id = R.id.live_mark_left;
      RankLiveMark liveMarkLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkLeft == null) {
        break missingId;
      }

      id = R.id.live_mark_right;
      RankLiveMark liveMarkRight = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkRight == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom;
      AppCompatTextView tvNicknameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom == null) {
        break missingId;
      }

      id = R.id.tv_nickname_top;
      AppCompatTextView tvNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTop == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new RankCoupleBinding((ConstraintLayout) rootView, ivAvatarLeft, ivAvatarRight,
          ivNationalFlagBottom, ivNationalFlagTop, couple, liveMarkLeft, liveMarkRight,
          tvNicknameBottom, tvNicknameTop, tvRank, tvValue);
    }
    // Example: with both live marks absent, the first four lookups and the cast pass, and id holds
    // R.id.live_mark_left at the break. Only that view is named in the message, not
    // live_mark_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
