/*
 * Holds typed references to the views of the couple rank row: two avatars, two flags, rank, score
 * and two name texts. inflate builds the layout and passes its root to bind. bind finds each child
 * by id in a fixed order and stops at the first one that is absent, raising a NullPointerException
 * that carries that id's resource name. Only when all eight views are found does it build the
 * object, after which callers read the public fields and getRoot.
 */
package com.lanlatix.weparty.rank.databinding;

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
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

public final class MyCoupleRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivNationalFlagTop;

  @NonNull
  public final NetworkImageView ivNationalFlagBottom;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvNameLeft;

  @NonNull
  public final AvatarView ivAvatarLeft;

  @NonNull
  public final AppCompatTextView tvNicknameBottom;

  @NonNull
  public final AvatarView ivAvatarRight;

  /**
   * Private, so instances come only from bind, and every field is a view already found under the
   * root.
   */
  private MyCoupleRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivNationalFlagTop, @NonNull NetworkImageView ivNationalFlagBottom, @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvNameLeft, @NonNull AvatarView ivAvatarLeft, @NonNull AppCompatTextView tvNicknameBottom, @NonNull AvatarView ivAvatarRight) {
    this.rootView = rootView;
    this.ivNationalFlagTop = ivNationalFlagTop;
    this.ivNationalFlagBottom = ivNationalFlagBottom;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvNameLeft = tvNameLeft;
    this.ivAvatarLeft = ivAvatarLeft;
    this.tvNicknameBottom = tvNicknameBottom;
    this.ivAvatarRight = ivAvatarRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCoupleRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCoupleRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent supplies layout params. An
    // attaching inflate would return the parent instead of the new root that bind needs. A true
    // attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_my_couple_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCoupleRankItemBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so when the labeled block is left early it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iv_national_flag_top;
      // Searches the views below rootView, not rootView itself; a view of another class under this
      // id fails the typed assignment with ClassCastException.
      NetworkImageView ivNationalFlagTop = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlagTop == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_bottom;
      NetworkImageView ivNationalFlagBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlagBottom == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      AppCompatTextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      AvatarView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom;
      AppCompatTextView tvNicknameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      AvatarView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new MyCoupleRankItemBinding((ConstraintLayout) rootView, ivNationalFlagTop, ivNationalFlagBottom, tvRank, tvScore, tvNameLeft, ivAvatarLeft, tvNicknameBottom, ivAvatarRight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, in
    // the form package:id/tv_score, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
