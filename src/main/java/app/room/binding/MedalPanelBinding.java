/*
 * Holds typed references to a medal panel: a ConstraintLayout root with a MedalLabelView, a
 * MedalListView, a BaseTextView, an AppCompatTextView and a plain View. bind searches the root's
 * descendants for each child by ID in declaration order. It returns a binding through the private
 * constructor or throws naming the first absent ID. No inflate method exists here, so the caller
 * supplies an inflated root.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.module.medal.view.MedalLabelView;
import com.lanlatix.weparty.module.medal.view.MedalListView;
import com.lanlatix.weparty.room.R;

public final class MedalPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedalLabelView medalLabelLevel;

  @NonNull
  public final MedalListView medalList;

  @NonNull
  public final BaseTextView tvMedal;

  @NonNull
  public final AppCompatTextView tvWear;

  /**
   * Typed as plain View, so whatever view carries the view_more ID is accepted without a type
   * check.
   */
  @NonNull
  public final View viewMore;

  private MedalPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedalLabelView medalLabelLevel, @NonNull MedalListView medalList,
      @NonNull BaseTextView tvMedal, @NonNull AppCompatTextView tvWear, @NonNull View viewMore) {
    this.rootView = rootView;
    this.medalLabelLevel = medalLabelLevel;
    this.medalList = medalList;
    this.tvMedal = tvMedal;
    this.tvWear = tvWear;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id tracks the lookup in progress; e.g. with tv_wear missing, medal_label_level, medal_list and
   * tv_medal pass, the break leaves id at tv_wear, and its resource name goes into the message.
   */
  @NonNull
  public static MedalPanelBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.medal_label_level;
      MedalLabelView medalLabelLevel = ViewBindings.findChildViewById(rootView, id);
      if (medalLabelLevel == null) {
        break missingId;
      }

      id = R.id.medal_list;
      MedalListView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      BaseTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      AppCompatTextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      // Unlike the earlier lookups, this one cannot throw ClassCastException because the target
      // type is View.
      id = R.id.view_more;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five children are found.
      return new MedalPanelBinding((ConstraintLayout) rootView, medalLabelLevel, medalList, tvMedal,
          tvWear, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
