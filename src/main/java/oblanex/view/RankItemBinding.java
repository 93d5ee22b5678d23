/*
 * Wraps an already inflated rank entry layout, rooted at a ConstraintLayout, and exposes its
 * image, two text views and a background view as final fields. bind resolves the four children by
 * ID in a fixed order and either returns a fully populated binding or throws, so callers never
 * receive a partial one.
 */
package oblanex.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.weldadex.oblanex.R;

/**
 * <p>Binding for a rank entry: icon, text, score and background.
 */
public final class RankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRank1;

  @NonNull
  public final GameTextView tvRank1;

  @NonNull
  public final GameTextView tvRank1Score;

  @NonNull
  public final View vRank1Bg;

  private RankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRank1, @NonNull GameTextView tvRank1,
      @NonNull GameTextView tvRank1Score, @NonNull View vRank1Bg) {
    this.rootView = rootView;
    this.ivRank1 = ivRank1;
    this.tvRank1 = tvRank1;
    this.tvRank1Score = tvRank1Score;
    this.vRank1Bg = vRank1Bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when children are absent it names the first missing one; with
    // both tv_rank_1 and tv_rank_1_sorce absent, only tv_rank_1 is reported.
    int id;
    missingId: {
      id = R.id.iv_rank_1;
      AppCompatImageView ivRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1 == null) {
        break missingId;
      }

      id = R.id.tv_rank_1;
      GameTextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      // The layout ID tv_rank_1_sorce backs the tvRank1Score field; the layout resource must keep
      // this exact ID for the lookup to succeed.
      id = R.id.tv_rank_1_sorce;
      GameTextView tvRank1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1Score == null) {
        break missingId;
      }

      id = R.id.v_rank_1_bg;
      View vRank1Bg = ViewBindings.findChildViewById(rootView, id);
      if (vRank1Bg == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new RankItemBinding((ConstraintLayout) rootView, ivRank1, tvRank1, tvRank1Score,
          vRank1Bg);
    }
    // getResourceName turns the integer ID into its full resource name, in package:id/entry form,
    // which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
