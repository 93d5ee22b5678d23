/*
 * Holds typed references to the views of the family rank row: a Group, a no-family text, rank,
 * score, name and avatar. Both inflate methods create the layout and pass its root to bind. bind
 * looks the six views up by id in order, and the first absent one ends the lookup with a
 * NullPointerException naming its resource. A half-bound object is never returned.
 */
package com.lanlatix.weparty.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

public final class MyFamilyRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes that of every view it references, so
   * one call shows or hides that set together.
   */
  @NonNull
  public final Group havaFamilyGroup;

  @NonNull
  public final AppCompatTextView tvNoFamily;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AvatarView ivAvatar;

  private MyFamilyRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group havaFamilyGroup, @NonNull AppCompatTextView tvNoFamily, @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvName, @NonNull AvatarView ivAvatar) {
    this.rootView = rootView;
    this.havaFamilyGroup = havaFamilyGroup;
    this.tvNoFamily = tvNoFamily;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFamilyRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFamilyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when it is requested, and the root is added by hand below. An
    // attaching inflate would return parent instead of the root that bind must receive.
    View root = inflater.inflate(R.layout.layout_my_family_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFamilyRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Group is looked up first; the order only decides which id is reported when several are
      // missing.
      id = R.id.hava_family_group;
      Group havaFamilyGroup = ViewBindings.findChildViewById(rootView, id);
      if (havaFamilyGroup == null) {
        break missingId;
      }

      id = R.id.tv_no_family;
      AppCompatTextView tvNoFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFamily == null) {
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

      // Reached only with all six views found; the root is cast to ConstraintLayout, which the
      // layout's root must be.
      return new MyFamilyRankItemBinding((ConstraintLayout) rootView, havaFamilyGroup, tvNoFamily, tvRank, tvScore, tvName, ivAvatar);
    }
    // id still holds the id that failed; for example, it is R.id.tv_name if the first four lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
