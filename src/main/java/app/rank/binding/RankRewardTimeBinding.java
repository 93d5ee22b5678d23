/*
 * Binds the item_rank_reward_time layout's root and its three required children to typed fields.
 * inflate creates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * checks the children in order and either constructs the binding or throws naming the first
 * missing id.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.rank.R;

public final class RankRewardTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTimeCountDown;

  @NonNull
  public final AppCompatImageView ivRewardTime;

  @NonNull
  public final AppCompatTextView tvRewardTime;

  private RankRewardTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTimeCountDown, @NonNull AppCompatImageView ivRewardTime,
      @NonNull AppCompatTextView tvRewardTime) {
    this.rootView = rootView;
    this.clTimeCountDown = clTimeCountDown;
    this.ivRewardTime = ivRewardTime;
    this.tvRewardTime = tvRewardTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankRewardTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root that bind expects; adding to
    // parent happens afterwards only if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_rank_reward_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankRewardTimeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in field order; if cl_time_count_down is found but iv_reward_time is not, id is
    // R.id.iv_reward_time when the block is left, and tv_reward_time is never searched.
    missingId: {
      id = R.id.cl_time_count_down;
      ConstraintLayout clTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clTimeCountDown == null) {
        break missingId;
      }

      id = R.id.iv_reward_time;
      AppCompatImageView ivRewardTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTime == null) {
        break missingId;
      }

      id = R.id.tv_reward_time;
      AppCompatTextView tvRewardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTime == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of another type throws ClassCastException.
      return new RankRewardTimeBinding((ConstraintLayout) rootView, clTimeCountDown, ivRewardTime,
          tvRewardTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
