/*
 * Wraps the item_rocket_record layout: a LinearLayout root with date, headline and ranking
 * TextViews and a nested RecyclerView. Both inflate overloads funnel into bind, which resolves the
 * four children in order and returns a binding only when each one is found. The RecyclerView is
 * only referenced; this class sets no adapter or layout manager on it.
 */
package databinding;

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

/** Binds R.layout.item_rocket_record. */
public final class RocketRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final RecyclerView rvRewards;

  private RocketRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvHeadline, @NonNull TextView tvRanking, @NonNull RecyclerView rvRewards) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvHeadline = tvHeadline;
    this.tvRanking = tvRanking;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; whether the record is added to parent depends only on
    // attachToParent.
    View root = inflater.inflate(R.layout.item_rocket_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the rest, leaving id set to that view; if
    // tv_ranking is missing, tv_date and tv_headline are found and the message names tv_ranking.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      // A view under rv_rewards that is not a RecyclerView throws ClassCastException here instead
      // of being reported as missing.
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new RocketRecordItemBinding((LinearLayout) rootView, tvDate, tvHeadline, tvRanking, rvRewards);
    }
    // The resource name, not the raw integer, goes into the message, which makes the missing view
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
