/*
 * Holds the ConstraintLayout root of the theme section together with its RecyclerView and title
 * text, obtained only through bind since no inflate is offered. bind checks rv_themes, then
 * theme_title, and throws naming the first one absent.
 */
package couple.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.couple.R;

public final class CoupleThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind only finds this RecyclerView; nothing here sets an adapter or layout manager, so that is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final AppCompatTextView themeTitle;

  /**
   * Private, so instances exist only after both lookups in bind have succeeded.
   */
  private CoupleThemeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvThemes,
      @NonNull AppCompatTextView themeTitle) {
    this.rootView = rootView;
    this.rvThemes = rvThemes;
    this.themeTitle = themeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleThemeBinding bind(@NonNull View rootView) {
    // Looks up every required child; id keeps the one reported when a lookup fails.
    int id;
    missingId: {
      id = R.id.rv_themes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.theme_title;
      AppCompatTextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      // Reached only when both children exist; a root of another class throws ClassCastException
      // at this cast.
      return new CoupleThemeBinding((ConstraintLayout) rootView, rvThemes, themeTitle);
    }
    // Turns whichever id failed into its resource name before throwing, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
