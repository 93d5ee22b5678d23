/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and which holds a TitleBarView
 * and a ChooseBetsView, each found by ID. bind checks both children before building the object, so
 * a returned binding always has every field set, and getRoot hands back the same root view that
 * was given to bind.
 */
package oblanex.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.weldadex.oblanex.R;
import com.lanlatix.weparty.module.weldadex.widget.ChooseBetsView;
import com.lanlatix.weparty.module.weldadex.widget.TitleBarView;

/**
 * <p>Binding for a layout holding a title bar and a bets chooser.
 */
public final class ChooseBetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChooseBetsView chooseBets;

  @NonNull
  public final TitleBarView titleBar;

  private ChooseBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseBetsView chooseBets, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.chooseBets = chooseBets;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBetsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it still names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.choose_bets;
      ChooseBetsView chooseBets = ViewBindings.findChildViewById(rootView, id);
      if (chooseBets == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ChooseBetsBinding((ConstraintLayout) rootView, chooseBets, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
