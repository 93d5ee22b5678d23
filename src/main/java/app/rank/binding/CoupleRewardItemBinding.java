/*
 * Wraps one inflated reward-item layout so its background image, reward image and value text are
 * reachable as typed final fields. inflate builds the view tree and hands it to bind. bind looks
 * up the three children by ID and either builds the holder through the private constructor or
 * throws, naming the first ID it could not find.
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

public final class CoupleRewardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemBg;

  @NonNull
  public final NetworkImageView itemReward;

  @NonNull
  public final AppCompatTextView value;

  private CoupleRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemBg, @NonNull NetworkImageView itemReward,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemReward = itemReward;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false still lets the parent supply layout parameters; attaching is done by
    // hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_couple_ranking_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the view that
    // failed; e.g. with iv_item_reward absent, the message names that ID and tv_value is never
    // searched.
    missingId: {
      id = R.id.iv_item_bg;
      AppCompatImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.iv_item_reward;
      NetworkImageView itemReward = ViewBindings.findChildViewById(rootView, id);
      if (itemReward == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-ID exception.
      return new CoupleRewardItemBinding((ConstraintLayout) rootView, itemBg, itemReward, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
