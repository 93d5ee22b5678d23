/*
 * Gives typed access to the five required child views of an icon-and-title layout. bind looks each
 * one up by id in turn and throws a NullPointerException naming the first id not found. A found
 * view of the wrong type, or a root of the wrong type, throws ClassCastException at its cast
 * instead.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.webview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of an icon-and-title layout. The root must be a RoundConstraintLayout.
 */
public final class IconTitleBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view type with this id is accepted; closeView is held the same
   * way.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final AppCompatTextView goText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View closeView;

  private IconTitleBinding(@NonNull RoundConstraintLayout rootView, @NonNull View icon,
      @NonNull ConstraintLayout iconLayout, @NonNull AppCompatTextView goText,
      @NonNull AppCompatTextView titleText, @NonNull View closeView) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.goText = goText;
    this.titleText = titleText;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.iv_icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      ConstraintLayout iconLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView goText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // view_close is checked last, so it is reported only when the four earlier lookups all
      // succeeded.
      id = R.id.view_close;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      return new IconTitleBinding((RoundConstraintLayout) rootView, icon, iconLayout, goText,
          titleText, closeView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
