/*
 * Binds the LinearLayout root of this pay-to-add layout to its cancel and confirm text views. bind
 * fetches both before checking either. If either is absent, it throws a single message naming the
 * layout rather than the missing id. Callers inflate the layout and pass its root.
 */
package com.lanlatix.weparty.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of fragment_edit_userinfo_theme_pay_to_add: its cancel and confirm buttons.
 */
public final class FragmentEditUserinfoThemePayToAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private FragmentEditUserinfoThemePayToAddBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserinfoThemePayToAddBinding bind(@NonNull View rootView) {
    TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
    TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
    // One null suffices to throw, so the message is the same whether one button or both are
    // missing.
    if (cancelButton == null || confirmButton == null) {
      throw new NullPointerException("Missing required view in fragment_edit_userinfo_theme_pay_to_add");
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new FragmentEditUserinfoThemePayToAddBinding((LinearLayout) rootView, cancelButton, confirmButton);
  }
}
