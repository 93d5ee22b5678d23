/*
 * Holds the mic message panel's root and its close icon, tab layout and ViewPager2, which bind
 * resolves from a view that is already inflated. There is no inflate here, so callers inflate the
 * layout themselves and pass the root in. bind checks close_icon, tab_layout and view_pager in
 * that order. It stops at the first missing view and throws a NullPointerException that names it.
 */
package com.lanlatix.weparty.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.lanlatix.weparty.commonui.widget.CommonHomeTabLayout;

/** The views of fragment_room_mic_message_panel: the tabs (seat applications, messages), their pages and the close button. */
public final class FragmentRoomMicMessagePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final CommonHomeTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentRoomMicMessagePanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeIcon, @NonNull CommonHomeTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMicMessagePanelBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so on a break it holds the id of the missing view and
    // the later views are not looked up.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonHomeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three views were found. The cast requires the root to be a ConstraintLayout; a root of
      // any other type throws ClassCastException.
      return new FragmentRoomMicMessagePanelBinding((ConstraintLayout) rootView, closeIcon, tabLayout, viewPager);
    }
    // Example: if only view_pager is missing, the first two lookups succeed, id holds view_pager's
    // id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
