/*
 * Binds an already inflated reward list view whose root must be a ConstraintLayout with a
 * NestedScrollableRecyclerView of id reward_rv below it; the class offers only bind, so the caller
 * supplies the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.viewpager.NestedScrollableRecyclerView;
import com.lanlatix.weparty.game.R;

public final class RewardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableRecyclerView rewardRecyclerView;

  private RewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableRecyclerView rewardRecyclerView) {
    this.rootView = rootView;
    this.rewardRecyclerView = rewardRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the message after it can name the view that
    // failed to resolve; here reward_rv is the only candidate.
    int id;
    missingId: {
      id = R.id.reward_rv;
      NestedScrollableRecyclerView rewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RewardListBinding((ConstraintLayout) rootView, rewardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
