/*
 * Binds the fragment_message_home layout: a ConstraintLayout root and eight child views, two of
 * which are typed only as View. Both inflate overloads end in bind. bind looks up all eight ids in
 * declaration order, from skin_view to view_pager. It builds the binding only when every view
 * exists, and otherwise throws NullPointerException naming the first id that is missing.
 */
package com.lanlatix.weparty.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lanlatix.weparty.message.R;
import com.lanlatix.weparty.widget.skin.SkinView;

/** Binding of fragment_message_home.xml: its ConstraintLayout root and the views the code reads. */
public final class FragmentMessageHomeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and it is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SkinView skinView;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final TextView friendTitleTv;

  /**
   * Typed as View, so bind accepts any kind of view under index_message, and callers get only the
   * View methods.
   */
  @NonNull
  public final View indexMessage;

  /**
   * Also typed as a plain View, with the same rule as indexMessage under the id index_friend.
   */
  @NonNull
  public final View indexFriend;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivFriendAdd;

  /**
   * A ViewPager2 found by id view_pager; a view of another type under that id would fail when
   * assigned.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMessageHomeBinding(@NonNull ConstraintLayout rootView, @NonNull SkinView skinView, @NonNull TextView messageTitleTv, @NonNull TextView friendTitleTv, @NonNull View indexMessage, @NonNull View indexFriend, @NonNull ImageView ivMore, @NonNull ImageView ivFriendAdd, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.skinView = skinView;
    this.messageTitleTv = messageTitleTv;
    this.friendTitleTv = friendTitleTv;
    this.indexMessage = indexMessage;
    this.indexFriend = indexFriend;
    this.ivMore = ivMore;
    this.ivFriendAdd = ivFriendAdd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only through the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break exits with id naming the view that was not
    // found.
    missingId: {
      id = R.id.skin_view;
      SkinView skinView = ViewBindings.findChildViewById(rootView, id);
      if (skinView == null) {
        break missingId;
      }

      id = R.id.message_title_tv;
      TextView messageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTv == null) {
        break missingId;
      }

      id = R.id.friend_title_tv;
      TextView friendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (friendTitleTv == null) {
        break missingId;
      }

      id = R.id.index_message;
      View indexMessage = ViewBindings.findChildViewById(rootView, id);
      if (indexMessage == null) {
        break missingId;
      }

      id = R.id.index_friend;
      View indexFriend = ViewBindings.findChildViewById(rootView, id);
      if (indexFriend == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_friend_add;
      ImageView ivFriendAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAdd == null) {
        break missingId;
      }

      // This is the last required view. The lookup order decides which id is reported: if iv_more
      // and view_pager are both absent, iv_more is named.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentMessageHomeBinding((ConstraintLayout) rootView, skinView, messageTitleTv, friendTitleTv, indexMessage, indexFriend, ivMore, ivFriendAdd, viewPager);
    }
    // Reached only through a break; the failing id is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
