/*
 * Holds typed references to the views of one friend row so callers skip repeated id lookups.
 * inflate builds the row from layout_item_friend and hands it to bind. bind checks the required
 * ids in a fixed order, stops at the first one absent and throws with that id's resource name.
 * FriendListItemBinding calls the same bind on its included row, so the same check runs there.
 */
package app.friend.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.friend.R;
import com.lanlatix.weparty.module.profile.view.UserIdView;

/**
 * Binding for layout_item_friend. Besides the ten children found by id, rootContainer refers to the
 * root itself, so rootView and rootContainer are the same object.
 */
public final class FriendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ConstraintLayout flOperator;

  @NonNull
  public final NetworkImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivToChat;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvAgeSex;

  @NonNull
  public final UserIdView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOperator;

  /**
   * Typed as plain View with no cast, so a view of any class carrying view_online satisfies bind.
   */
  @NonNull
  public final View viewOnline;

  private FriendItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull ConstraintLayout flOperator, @NonNull NetworkImageView ivFlag,
      @NonNull AppCompatImageView ivToChat, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView tvAgeSex, @NonNull UserIdView tvId,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOperator,
      @NonNull View viewOnline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flOperator = flOperator;
    this.ivFlag = ivFlag;
    this.ivToChat = ivToChat;
    this.rootContainer = rootContainer;
    this.tvAgeSex = tvAgeSex;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOperator = tvOperator;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // always happens separately below, so attachToParent set to true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block gives every lookup one shared exit. A break leaves id set to the view that
    // was absent, and the code after the block turns that id into the error.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. With avatar present and
      // fl_operator absent, id is left at R.id.fl_operator and only that name is reported, even if
      // later views are missing too.
      id = R.id.avatar;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view error.
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fl_operator;
      ConstraintLayout flOperator = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flOperator == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      NetworkImageView ivFlag = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_to_chat;
      AppCompatImageView ivToChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToChat == null) {
        break missingId;
      }

      // The root layout itself serves as the item layout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout has already failed with ClassCastException at the
      // rootContainer cast, before this and later lookups run.
      id = R.id.tv_age_sex;
      AppCompatTextView tvAgeSex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgeSex == null) {
        break missingId;
      }

      id = R.id.tv_id;
      UserIdView tvId = (UserIdView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      AppCompatTextView tvOperator = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // The root is cast again here; the earlier rootContainer cast has already shown it is a
      // ConstraintLayout.
      return new FriendItemBinding((ConstraintLayout) rootView, avatar, flOperator, ivFlag,
          ivToChat, rootContainer, tvAgeSex, tvId, tvName, tvOperator, viewOnline);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers get a fully populated binding or
    // an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
