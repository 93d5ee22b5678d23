/*
 * Binds an already-inflated header whose root is a LinearLayout and exposes its date, own-reward
 * and source texts. Callers inflate the layout themselves because only bind is offered. Each field
 * is final and is set once by the private constructor.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.weparty.rank.R;

public final class RankKindHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView mineRewardText;

  @NonNull
  public final AppCompatTextView sourceText;

  private RankKindHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView mineRewardText,
      @NonNull AppCompatTextView sourceText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.mineRewardText = mineRewardText;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankKindHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, mine reward, then source; the first absent ID ends the block, and id still
    // names it for the exception below.
    missingId: {
      id = R.id.tv_kind_date;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_kind_mine_reward;
      AppCompatTextView mineRewardText = ViewBindings.findChildViewById(rootView, id);
      if (mineRewardText == null) {
        break missingId;
      }

      id = R.id.tv_kind_source;
      AppCompatTextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException only when every child exists.
      return new RankKindHeaderBinding((LinearLayout) rootView, dateText, mineRewardText,
          sourceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
