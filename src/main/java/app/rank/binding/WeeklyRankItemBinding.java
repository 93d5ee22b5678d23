/*
 * Binds the item_couple_rank_weekly_ranking layout's ConstraintLayout root and six required
 * children to final typed fields. inflate creates the layout and passes its root to bind, and bind
 * can also be called on an existing root. bind looks up the children in order, then either builds
 * the binding or throws naming the first one not found. Once built, the fields never change.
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

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.rank.R;

public final class WeeklyRankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAchieveIc;

  @NonNull
  public final AppCompatImageView ivItemBg;

  @NonNull
  public final NetworkImageView ivItemReward;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final AppCompatTextView tvLoveValue;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Private because bind is the only creator and passes only non-null views.
   */
  private WeeklyRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAchieveIc, @NonNull AppCompatImageView ivItemBg,
      @NonNull NetworkImageView ivItemReward, @NonNull View splitLine,
      @NonNull AppCompatTextView tvLoveValue, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivAchieveIc = ivAchieveIc;
    this.ivItemBg = ivItemBg;
    this.ivItemReward = ivItemReward;
    this.splitLine = splitLine;
    this.tvLoveValue = tvLoveValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself, which is what bind needs; a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_couple_rank_weekly_ranking, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyRankItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in field order and update id first; if split_line is absent, three lookups
    // succeed, id becomes R.id.split_line, the break skips tv_love_value and tv_value, and that
    // name goes into the exception.
    missingId: {
      id = R.id.iv_achieve_ic;
      AppCompatImageView ivAchieveIc = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieveIc == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      AppCompatImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_item_reward;
      NetworkImageView ivItemReward = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReward == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_love_value;
      AppCompatTextView tvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found; a root of another type
      // throws ClassCastException.
      return new WeeklyRankItemBinding((ConstraintLayout) rootView, ivAchieveIc, ivItemBg,
          ivItemReward, splitLine, tvLoveValue, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
