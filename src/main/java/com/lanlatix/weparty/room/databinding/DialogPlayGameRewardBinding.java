/*
 * Holds typed references to the reward dialog's root and three child views, looked up once by the
 * static bind method from a view that is already inflated. If any lookup fails, bind throws a
 * NullPointerException naming the layout; otherwise the private constructor stores the views in
 * final fields. Callers reach the children through the public fields and the root through getRoot.
 */
package com.lanlatix.weparty.room.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/**
 * The views of dialog_play_game_reward: the play center's reward grid, its receive button and the
 * close mark.
 */
public final class DialogPlayGameRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final ImageView ivClose;

  private DialogPlayGameRewardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rewardList, @NonNull TextView btnReceive, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.rewardList = rewardList;
    this.btnReceive = btnReceive;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayGameRewardBinding bind(@NonNull View rootView) {
    RecyclerView rewardList = ViewBindings.findChildViewById(rootView, R.id.reward_list);
    TextView btnReceive = ViewBindings.findChildViewById(rootView, R.id.btn_receive);
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    // One combined check covers all three lookups, so the message says only that a view is missing
    // from the layout, not which one.
    if (rewardList == null || btnReceive == null || ivClose == null) {
      throw new NullPointerException("Missing required view in dialog_play_game_reward");
    }
    // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
    // throws ClassCastException here.
    return new DialogPlayGameRewardBinding((ConstraintLayout) rootView, rewardList, btnReceive, ivClose);
  }
}
