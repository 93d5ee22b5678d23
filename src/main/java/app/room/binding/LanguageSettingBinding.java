/*
 * Wraps an already inflated language setting view and exposes its six children as typed fields.
 * bind is the single entry point: it looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id that is missing. Only after all lookups succeed does it
 * cast the root and call the private constructor.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.room.R;

/**
 * Binds a language setting view. getRoot is typed as RoundConstraintLayout, so bind only
 * works on a top view of that type. There is no inflate method, so callers supply an already
 * inflated root.
 */
public final class LanguageSettingBinding implements ViewBinding {
  /**
   * The same object that was given to bind, cast to RoundConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout goLanguageSetting;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final RecyclerView rvSwitch;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView moreSetting;

  @NonNull
  public final View viewBg;

  private LanguageSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout goLanguageSetting, @NonNull AppCompatImageView arrow,
      @NonNull RecyclerView rvSwitch, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatTextView moreSetting, @NonNull View viewBg) {
    this.rootView = rootView;
    this.goLanguageSetting = goLanguageSetting;
    this.arrow = arrow;
    this.rvSwitch = rvSwitch;
    this.dialogTitle = dialogTitle;
    this.moreSetting = moreSetting;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported: if both tv_dialog_title and view_bg are absent,
    // the break happens at tv_dialog_title and view_bg is never searched.
    missingId: {
      id = R.id.go_language_setting;
      ConstraintLayout goLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (goLanguageSetting == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.rv_switch;
      RecyclerView rvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_setting;
      AppCompatTextView moreSetting = ViewBindings.findChildViewById(rootView, id);
      if (moreSetting == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type with all
      // children present throws ClassCastException rather than the missing-view error.
      return new LanguageSettingBinding((RoundConstraintLayout) rootView,
          goLanguageSetting, arrow, rvSwitch, dialogTitle, moreSetting, viewBg);
    }
    // getResourceName turns the stored int id into its full resource name for the message, so the
    // report works without knowing which local was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
