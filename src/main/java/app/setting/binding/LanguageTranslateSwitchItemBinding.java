/*
 * Binds an item_language_translate_switch row: a switch button, title and subtitle texts and a
 * divider inside a RoundConstraintLayout root. inflate creates the row, and bind resolves
 * btn_switch, tv_switch_subscribe, tv_switch_title and view_split in that order, throwing on the
 * first one missing. The root gets no separate lookup, so switchContainer and rootView are the
 * same object. Changes made through either field therefore apply to one view.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton;
import com.lanlatix.weparty.setting.R;

public final class LanguageTranslateSwitchItemBinding implements ViewBinding {

  @NonNull public final RoundConstraintLayout rootView;

  @NonNull public final SwitchButton switchButton;

  /**
   * Not looked up by ID; bind assigns the root view itself to this field.
   */
  @NonNull public final RoundConstraintLayout switchContainer;

  @NonNull public final AppCompatTextView subscribeText;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final View splitView;

  private LanguageTranslateSwitchItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull RoundConstraintLayout switchContainer,
      @NonNull AppCompatTextView subscribeText, @NonNull AppCompatTextView titleText,
      @NonNull View splitView) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.switchContainer = switchContainer;
    this.subscribeText = subscribeText;
    this.titleText = titleText;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageTranslateSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false, so the row is added at
    // most once, by the step below.
    View root = inflater.inflate(R.layout.item_language_translate_switch, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageTranslateSwitchItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_switch;
      SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Cast once btn_switch is found. A root that is not a RoundConstraintLayout throws
      // ClassCastException here, before the later children are checked, and never reaches the
      // missing-view message.
      RoundConstraintLayout switchContainer = (RoundConstraintLayout) rootView;

      id = R.id.tv_switch_subscribe;
      AppCompatTextView subscribeText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_split;
      // Kept as a plain View, so any widget type under view_split is accepted without a cast.
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held in
      // switchContainer.
      return new LanguageTranslateSwitchItemBinding((RoundConstraintLayout) rootView,
          switchButton, switchContainer, subscribeText, titleText, splitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
