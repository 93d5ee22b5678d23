/*
 * Collects typed references to the medal section of a profile: nested ConstraintLayouts, a medal
 * label, a medal list, three text views and three plain views. Only bind is provided, so the
 * caller inflates the layout and passes its root. bind resolves nine children by id in a fixed
 * order, reuses the root itself as contentLayout, and throws on the first missing id with its
 * resource name.
 */
package app.profile.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.module.medal.view.MedalLabelView;
import com.lanlatix.weparty.module.medal.view.MedalListView;
import com.lanlatix.weparty.profile.R;

public final class MedalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout medalLayout;

  /**
   * Unlike the other layouts, contentLayout is not found by id. It is the same object as rootView,
   * so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout wearMedalLayout;

  @NonNull
  public final MedalLabelView medalLabel;

  @NonNull
  public final MedalListView medalList;

  @NonNull
  public final AppCompatTextView medalTitle;

  @NonNull
  public final AppCompatTextView medalName;

  @NonNull
  public final AppCompatTextView wearText;

  /**
   * bgView, moreView and moreIcon are typed only as View, so any view class declared under
   * view_bg, view_more and view_more_ic is accepted.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View moreView;

  @NonNull
  public final View moreIcon;

  private MedalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout medalLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout wearMedalLayout, @NonNull MedalLabelView medalLabel,
      @NonNull MedalListView medalList, @NonNull AppCompatTextView medalTitle,
      @NonNull AppCompatTextView medalName, @NonNull AppCompatTextView wearText,
      @NonNull View bgView, @NonNull View moreView, @NonNull View moreIcon) {
    this.rootView = rootView;
    this.medalLayout = medalLayout;
    this.contentLayout = contentLayout;
    this.wearMedalLayout = wearMedalLayout;
    this.medalLabel = medalLabel;
    this.medalList = medalList;
    this.medalTitle = medalTitle;
    this.medalName = medalName;
    this.wearText = wearText;
    this.bgView = bgView;
    this.moreView = moreView;
    this.moreIcon = moreIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result from any of the nine lookups breaks here with id set to that lookup. For
    // example, if tv_wear is missing, the message names tv_wear while view_bg and later ids are
    // never checked.
    missingId: {
      id = R.id.cl_medal;
      ConstraintLayout medalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }

      // The root is cast here, after only cl_medal has been found. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_wear_medal;
      ConstraintLayout wearMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (wearMedalLayout == null) {
        break missingId;
      }

      // medal_label_level and medal_list must resolve to the custom MedalLabelView and
      // MedalListView types that the fields declare.
      id = R.id.medal_label_level;
      MedalLabelView medalLabel = ViewBindings.findChildViewById(rootView, id);
      if (medalLabel == null) {
        break missingId;
      }

      id = R.id.medal_list;
      MedalListView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView medalTitle = ViewBindings.findChildViewById(rootView, id);
      if (medalTitle == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      AppCompatTextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      AppCompatTextView wearText = ViewBindings.findChildViewById(rootView, id);
      if (wearText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.view_more;
      View moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.view_more_ic;
      View moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both rootView and contentLayout end up referring to
      // the same root object.
      return new MedalInfoBinding((ConstraintLayout) rootView, medalLayout, contentLayout,
          wearMedalLayout, medalLabel, medalList, medalTitle, medalName, wearText, bgView, moreView,
          moreIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
