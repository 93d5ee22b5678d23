/*
 * Holds the members page's root LinearLayout and six child views, from the header row to the
 * member list. inflate builds fragment_room_member without attaching, adds it to the parent only
 * if asked, then calls bind. bind resolves the children by id in a fixed order. It either returns
 * a complete holder or throws a NullPointerException naming the first id it could not find. After
 * that the holder does no work of its own: its fields are final, and callers change the views
 * directly.
 */
package com.lanlatix.weparty.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.room.R;

/**
 * Binding of fragment_room_member.xml, the room's members page: their count, the search, the
 * applications (with their dot) and the list.
 */
public final class FragmentRoomMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final DotView dotView;

  @NonNull
  public final RecyclerView memberList;

  private FragmentRoomMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerRow, @NonNull TextView memberText, @NonNull ImageView searchIcon, @NonNull ImageView ivApply, @NonNull DotView dotView, @NonNull RecyclerView memberList) {
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.memberText = memberText;
    this.searchIcon = searchIcon;
    this.ivApply = ivApply;
    this.dotView = dotView;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, but the parent, when given, still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_room_member, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from header_row to member_list. The first failure breaks out with id set to that
    // view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.header_row;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.member_text;
      TextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.dot_view;
      DotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // Every child was found. The cast requires the root to be a LinearLayout; a root of another
      // type throws ClassCastException.
      return new FragmentRoomMemberBinding((LinearLayout) rootView, headerRow, memberText, searchIcon, ivApply, dotView, memberList);
    }
    // Example: if dot_view is absent, header_row through iv_apply were found, id holds dot_view's
    // id, and the message names dot_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
