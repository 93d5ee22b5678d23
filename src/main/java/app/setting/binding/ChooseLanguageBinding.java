/*
 * Binds the activity_choose_language screen, exposing its language RecyclerView and top bar as
 * typed fields on a ConstraintLayout root. Callers either inflate a fresh tree, with or without a
 * parent, or pass an existing root to bind. Both routes end in bind, which checks
 * rv_language_list, then top_bar, and throws on the first one absent.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.setting.R;

public final class ChooseLanguageBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView languageList;

  @NonNull public final CommonTopBar topBar;

  private ChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageList, @NonNull CommonTopBar topBar) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a screen root with no parent: nothing is attached, and without a parent the
   * inflater applies no parent layout params to the root.
   */
  @NonNull
  public static ChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, as the
      // no-parent overload avoids by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_language_list;
      RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ChooseLanguageBinding((ConstraintLayout) rootView, languageList, topBar);
    }
    // If rv_language_list exists but top_bar does not, id still holds the top_bar ID here, so the
    // message names top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
