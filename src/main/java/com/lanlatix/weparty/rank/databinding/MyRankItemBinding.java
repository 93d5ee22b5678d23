/*
 * Holds typed references to the views of the single-user rank row: flag, rank, value, game level
 * label, name and avatar. inflate creates the layout and hands its root to bind, which resolves
 * each view by id in a fixed sequence. Every view must exist; the first missing one is reported by
 * its resource name in a NullPointerException. getRoot returns the same ConstraintLayout the views
 * were found under.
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
import com.lanlatix.weparty.rank.weight.GameLevelLabelView;

public final class MyRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivNationalFlag;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * A view of another class under iv_game_label makes bind fail with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final GameLevelLabelView ivGameLabel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AvatarView ivAvatar;

  private MyRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivNationalFlag, @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvValue, @NonNull GameLevelLabelView ivGameLabel, @NonNull AppCompatTextView tvName, @NonNull AvatarView ivAvatar) {
    this.rootView = rootView;
    this.ivNationalFlag = ivNationalFlag;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
    this.ivGameLabel = ivGameLabel;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view handed to bind; every public field was found among its descendants.
    return rootView;
  }

  @NonNull
  public static MyRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_rank_item, parent, false);
    if (attachToParent) {
      // Done after inflation, so when attachToParent is true, bind runs on a root that already
      // sits in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRankItemBinding bind(@NonNull View rootView) {
    // Left unset here; each step writes it before its lookup, so a break always leaves a real id
    // to report.
    int id;
    missingId: {
      id = R.id.iv_national_flag;
      NetworkImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // Looked up as tv_value; a layout that has no view with this id stops the binding here.
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.iv_game_label;
      GameLevelLabelView ivGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Only reached when none of the six lookups broke out of the block.
      return new MyRankItemBinding((ConstraintLayout) rootView, ivNationalFlag, tvRank, tvValue, ivGameLabel, tvName, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout that lacks one of these ids, for example one without iv_avatar; nothing
    // is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
