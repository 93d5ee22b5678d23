/*
 * Binds one on-mic mode row: a LinearLayout root with its selected icon, title and description,
 * all looked up together in bind. The row's selected state and texts are set by the code that uses
 * these fields, not here.
 */
package com.lanlatix.weparty.room.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/**
 * The views of item_on_mic_mode: one on-mic mode row with its selected mark, title and description.
 */
public final class ItemOnMicModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  private ItemOnMicModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectedIcon, @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnMicModeBinding bind(@NonNull View rootView) {
    ImageView selectedIcon = ViewBindings.findChildViewById(rootView, R.id.selected_icon);
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    TextView descText = ViewBindings.findChildViewById(rootView, R.id.desc_text);
    // The three lookups are checked at once, so a failure names only the layout; and since the
    // root is cast to LinearLayout afterwards, a different root type fails with ClassCastException
    // instead.
    if (selectedIcon == null || titleText == null || descText == null) {
      throw new NullPointerException("Missing required view in item_on_mic_mode");
    }
    return new ItemOnMicModeBinding((LinearLayout) rootView, selectedIcon, titleText, descText);
  }
}
