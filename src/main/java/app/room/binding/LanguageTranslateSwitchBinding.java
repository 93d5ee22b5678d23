/*
 * Binds a switch row whose root is a RoundConstraintLayout holding a SwitchButton, a title text, a
 * subtitle text and a plain divider view. inflate builds it from
 * item_room_language_translate_switch and bind collects the children by ID into final fields, so a
 * binding only exists once all four were found.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton;
import com.lanlatix.weparty.room.R;

public final class LanguageTranslateSwitchBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final SwitchButton btnSwitch;

  /**
   * Refers to the same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvSwitchSubscribe;

  @NonNull
  public final AppCompatTextView tvSwitchTitle;

  /**
   * Typed only as View, so any view class under view_split satisfies the lookup.
   */
  @NonNull
  public final View viewSplit;

  private LanguageTranslateSwitchBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SwitchButton btnSwitch, @NonNull RoundConstraintLayout container,
      @NonNull AppCompatTextView tvSwitchSubscribe, @NonNull AppCompatTextView tvSwitchTitle,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.container = container;
    this.tvSwitchSubscribe = tvSwitchSubscribe;
    this.tvSwitchTitle = tvSwitchTitle;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflating unattached.
   */
  @NonNull
  public static LanguageTranslateSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_language_translate_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageTranslateSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      id = R.id.btn_switch;
      SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      // Taken from the root itself instead of searched among its children, so id is not changed
      // and this step cannot take the missing-view path; a root of another type throws
      // ClassCastException here, before the remaining lookups.
      RoundConstraintLayout container = (RoundConstraintLayout) rootView;

      id = R.id.tv_switch_subscribe;
      AppCompatTextView tvSwitchSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      AppCompatTextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      return new LanguageTranslateSwitchBinding((RoundConstraintLayout) rootView, btnSwitch,
          container, tvSwitchSubscribe, tvSwitchTitle, viewSplit);
    }
    // id names the last lookup tried, e.g. R.id.tv_switch_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
