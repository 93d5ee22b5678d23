/*
 * inflate builds the layout and hands its root to bind, which looks up four required child views
 * by ID and stores them in public final fields. A missing view stops binding with a
 * NullPointerException that names the missing ID, and the root itself must be a LinearLayout.
 */
package com.lanlatix.weparty.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.activity_rocket_king. */
public final class ActivityRocketKingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final RecyclerView rvRank;

  private ActivityRocketKingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView btnRule, @NonNull TextView tvMyRank, @NonNull RecyclerView rvRank) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnRule = btnRule;
    this.tvMyRank = tvMyRank;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRocketKingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached, and it gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRocketKingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the view is added through addView; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rocket_king, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRocketKingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the error names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; finding all four views
    // returns from inside it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.tv_my_rank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRocketKingBinding((LinearLayout) rootView, tvTitle, btnRule, tvMyRank, rvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
