/*
 * Binds a bet-and-mode screen. bind looks up three required child views under a given root and
 * throws at the first one that is absent; otherwise it wraps the root and the three views in a
 * holder with final fields, whose getRoot returns that root.
 */
package domino.result.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.weldadex.domino.R;
import com.lanlatix.weparty.module.weldadex.widget.ChooseBetsView;
import com.lanlatix.weparty.module.weldadex.widget.ChooseModeView;
import com.lanlatix.weparty.module.weldadex.widget.TitleBarView;

public final class DominoBetModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChooseBetsView betsView;

  @NonNull
  public final ChooseModeView modeView;

  @NonNull
  public final TitleBarView titleBar;

  private DominoBetModeBinding(@NonNull ConstraintLayout rootView, @NonNull ChooseBetsView betsView,
      @NonNull ChooseModeView modeView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.betsView = betsView;
    this.modeView = modeView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DominoBetModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id
    // naming the first view not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.choose_bets;
      ChooseBetsView betsView = ViewBindings.findChildViewById(rootView, id);
      if (betsView == null) {
        break missingId;
      }

      id = R.id.choose_mode;
      ChooseModeView modeView = ViewBindings.findChildViewById(rootView, id);
      if (modeView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout, even
      // if all three children were found.
      return new DominoBetModeBinding((ConstraintLayout) rootView, betsView, modeView, titleBar);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
