/*
 * Gives typed access to the four views of item_country_room_list: the tab strip, the more button,
 * the mask beside it and the ViewPager2. inflate produces the tree, and bind resolves all four ids
 * before a single null check, so a binding exists only when each view was found. The layout and
 * ids come from the room module's R.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlatix.weparty.room.R;

/**
 * The views of item_country_room_list: the country tabs with their "more" button and its mask, and
 * the pager of each country's room list.
 */
public final class CountryRoomListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout countryTabLayout;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final View vMoreLeftMask;

  @NonNull
  public final ViewPager2 viewPager;

  private CountryRoomListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout countryTabLayout, @NonNull ImageView btnMore, @NonNull View vMoreLeftMask, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.countryTabLayout = countryTabLayout;
    this.btnMore = btnMore;
    this.vMoreLeftMask = vMoreLeftMask;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryRoomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root takes layout params from parent. It is added only
    // when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryRoomListItemBinding bind(@NonNull View rootView) {
    // All four lookups run even when an earlier one returns null; the checks are combined only
    // afterwards.
    TabLayout countryTabLayout = ViewBindings.findChildViewById(rootView, R.id.country_tab_layout);
    ImageView btnMore = ViewBindings.findChildViewById(rootView, R.id.btn_more);
    View vMoreLeftMask = ViewBindings.findChildViewById(rootView, R.id.v_more_left_mask);
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    // The message names the layout, not an id. When it fires, check the layout file for which of
    // country_tab_layout, btn_more, v_more_left_mask or view_pager is absent.
    if (countryTabLayout == null || btnMore == null || vMoreLeftMask == null || viewPager == null) {
      throw new NullPointerException("Missing required view in item_country_room_list");
    }
    // A root of another type than ConstraintLayout throws ClassCastException here, after all four
    // views were already found.
    return new CountryRoomListItemBinding((ConstraintLayout) rootView, countryTabLayout, btnMore, vMoreLeftMask, viewPager);
  }
}
