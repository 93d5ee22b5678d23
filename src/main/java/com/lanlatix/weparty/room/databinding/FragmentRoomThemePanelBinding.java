/*
 * Binds the theme panel's five required children under a ConstraintLayout root and exposes them as
 * public fields next to getRoot. Unlike the id-by-id checks elsewhere here, bind looks up every
 * child first and then checks them all at once. Its exception therefore says only which layout
 * failed, not which view. The two subscript fields are typed as plain View, so any view class in
 * the layout fits them.
 */
package com.lanlatix.weparty.room.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/**
 * The views of fragment_room_theme_panel: the theme and decoration tabs with their markers, and
 * the grid of themes.
 */
public final class FragmentRoomThemePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final TextView themeDecoration;

  @NonNull
  public final View themeSubscript;

  @NonNull
  public final View decorationSubscript;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRoomThemePanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView themeTitle, @NonNull TextView themeDecoration, @NonNull View themeSubscript, @NonNull View decorationSubscript, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.themeTitle = themeTitle;
    this.themeDecoration = themeDecoration;
    this.themeSubscript = themeSubscript;
    this.decorationSubscript = decorationSubscript;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomThemePanelBinding bind(@NonNull View rootView) {
    TextView themeTitle = ViewBindings.findChildViewById(rootView, R.id.theme_title);
    TextView themeDecoration = ViewBindings.findChildViewById(rootView, R.id.theme_decoration);
    View themeSubscript = ViewBindings.findChildViewById(rootView, R.id.theme_subscript);
    View decorationSubscript = ViewBindings.findChildViewById(rootView, R.id.decoration_subscript);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    // One combined check: if, say, only decorationSubscript is missing, the message still names
    // just fragment_room_theme_panel, so the absent id has to be found by checking the layout by
    // hand.
    if (themeTitle == null || themeDecoration == null || themeSubscript == null || decorationSubscript == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in fragment_room_theme_panel");
    }
    // The cast assumes the layout's root is a ConstraintLayout; another root type makes bind throw
    // ClassCastException rather than the NullPointerException above.
    return new FragmentRoomThemePanelBinding((ConstraintLayout) rootView, themeTitle, themeDecoration, themeSubscript, decorationSubscript, recyclerView);
  }
}
