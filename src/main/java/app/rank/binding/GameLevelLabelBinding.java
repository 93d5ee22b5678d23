/*
 * Binds the five child views of layout_game_level_label, which are three images and two text
 * views, under a ConstraintLayout root. inflate loads the layout and passes its root to bind. bind
 * looks each id up in order and builds the binding only when all five are found; otherwise it
 * throws, naming the first id it could not find.
 */
package app.rank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

public final class GameLevelLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvMultiplier;

  @NonNull
  public final AppCompatImageView ivCoin;

  private GameLevelLabelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivStar, @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvMultiplier, @NonNull AppCompatImageView ivCoin) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivStar = ivStar;
    this.tvLevel = tvLevel;
    this.tvMultiplier = tvMultiplier;
    this.ivCoin = ivCoin;
  }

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
  public static GameLevelLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLevelLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_level_label, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLevelLabelBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding that lookup's id; for
    // example, if tv_multiplier is absent, iv_coin is never searched and the exception names
    // tv_multiplier.
    missingId: {
      // Field names do not follow the ids here: ivLabel is bound to iv_default_label, ivStar to
      // iv_star_icon and tvLevel to tv_star_num.
      id = R.id.iv_default_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_star_icon;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_multiplier;
      AppCompatTextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws.
      return new GameLevelLabelBinding((ConstraintLayout) rootView, ivLabel, ivStar, tvLevel, tvMultiplier, ivCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
