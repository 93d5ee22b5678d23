/*
 * Gives typed access to the gift panel's root and five child views. inflate creates the layout and
 * hands the new root to bind. bind resolves the children by id in a fixed order and builds the
 * holder through the private constructor. Here rootView is a public field, so callers can reach it
 * directly as well as through getRoot. If a lookup fails, the sequence stops at that view and bind
 * throws a NullPointerException naming its resource id; the views after it are never looked up.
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

/**
 * The views of fragment_room_gift_panel: the room's gift panel, its close area, its header, the users on mic to send to, the upgradeable gift panel and the bottom panel that holds the send panel.
 */
public final class FragmentRoomGiftPanelBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is public, and it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View closeView;

  @NonNull
  public final android.widget.LinearLayout bottomPanel;

  @NonNull
  public final com.lanlatix.weparty.module.gift.view.GiftPanelHeaderView headerPanel;

  @NonNull
  public final com.lanlatix.weparty.module.gift.view.MicOnMembersSelectorView micOnMembersSelector;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout upgradeableGiftListPanel;

  private FragmentRoomGiftPanelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View closeView, @NonNull android.widget.LinearLayout bottomPanel, @NonNull com.lanlatix.weparty.module.gift.view.GiftPanelHeaderView headerPanel, @NonNull com.lanlatix.weparty.module.gift.view.MicOnMembersSelectorView micOnMembersSelector, @NonNull androidx.constraintlayout.widget.ConstraintLayout upgradeableGiftListPanel) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.bottomPanel = bottomPanel;
    this.headerPanel = headerPanel;
    this.micOnMembersSelector = micOnMembersSelector;
    this.upgradeableGiftListPanel = upgradeableGiftListPanel;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, so its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates without attaching, so the parent only supplies layout params; attaching
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_room_gift_panel, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, despite @Nullable; a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.close_view;
      android.view.View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      android.widget.LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.header_panel;
      com.lanlatix.weparty.module.gift.view.GiftPanelHeaderView headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.mic_on_members_selector;
      com.lanlatix.weparty.module.gift.view.MicOnMembersSelectorView micOnMembersSelector = ViewBindings.findChildViewById(rootView, id);
      if (micOnMembersSelector == null) {
        break missingId;
      }

      id = R.id.upgradeable_gift_list_panel;
      androidx.constraintlayout.widget.ConstraintLayout upgradeableGiftListPanel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeableGiftListPanel == null) {
        break missingId;
      }

      // All five views were found. The cast requires the root to be a ConstraintLayout; any other
      // type throws ClassCastException.
      return new FragmentRoomGiftPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeView, bottomPanel, headerPanel, micOnMembersSelector, upgradeableGiftListPanel);
    }
    // Example: if header_panel is missing, close_view and bottom_panel were already found, id
    // holds header_panel's id, and the message names header_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
