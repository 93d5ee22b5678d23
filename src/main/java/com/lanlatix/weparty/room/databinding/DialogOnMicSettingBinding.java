package com.lanlatix.weparty.room.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/**
 * The views of dialog_on_mic_setting: the open, member and invite on-mic mode rows.
 */
public final class DialogOnMicSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemOnMicModeBinding openMode;

  @NonNull
  public final ItemOnMicModeBinding memberMode;

  @NonNull
  public final ItemOnMicModeBinding inviteMode;

  private DialogOnMicSettingBinding(@NonNull LinearLayout rootView, @NonNull ItemOnMicModeBinding openMode, @NonNull ItemOnMicModeBinding memberMode, @NonNull ItemOnMicModeBinding inviteMode) {
    this.rootView = rootView;
    this.openMode = openMode;
    this.memberMode = memberMode;
    this.inviteMode = inviteMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnMicSettingBinding bind(@NonNull View rootView) {
    View openMode = ViewBindings.findChildViewById(rootView, R.id.open_mode);
    View memberMode = ViewBindings.findChildViewById(rootView, R.id.member_mode);
    View inviteMode = ViewBindings.findChildViewById(rootView, R.id.invite_mode);
    if (openMode == null || memberMode == null || inviteMode == null) {
      throw new NullPointerException("Missing required view in dialog_on_mic_setting");
    }
    return new DialogOnMicSettingBinding((LinearLayout) rootView, ItemOnMicModeBinding.bind(openMode),
        ItemOnMicModeBinding.bind(memberMode), ItemOnMicModeBinding.bind(inviteMode));
  }
}
