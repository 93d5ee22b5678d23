/*
 * Wraps the item_enter_notification layout in a binding whose fields give typed access to six
 * child views under a ConstraintLayout root: an avatar, two image views, two text views and a
 * LinearLayout. inflate creates the layout and hands it to bind. bind resolves every child by id
 * and either returns a complete binding or throws, so a caller never receives one with a missing
 * field.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.room.R;

/**
 * View Binding
 */
public final class EnterNotificationBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatImageView newIcon;

  @NonNull
  public final AppCompatImageView sayHiIcon;

  @NonNull
  public final BaseTextView enterRoomText;

  @NonNull
  public final AppCompatTextView nickText;

  @NonNull
  public final LinearLayout bgLayout;

  private EnterNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull AppCompatImageView newIcon, @NonNull AppCompatImageView sayHiIcon,
      @NonNull BaseTextView enterRoomText, @NonNull AppCompatTextView nickText,
      @NonNull LinearLayout bgLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.newIcon = newIcon;
    this.sayHiIcon = sayHiIcon;
    this.enterRoomText = enterRoomText;
    this.nickText = nickText;
    this.bgLayout = bgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching keeps its layout parameters on the root. The optional
    // addView follows, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_enter_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this block leaves id on the
    // first view that was not found, and the lookups after it are skipped. For example, with
    // iv_avatar present and iv_new absent, the message names iv_new.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_new;
      AppCompatImageView newIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.iv_say_hi;
      AppCompatImageView sayHiIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sayHiIcon == null) {
        break missingId;
      }

      id = R.id.tv_enter_room;
      BaseTextView enterRoomText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterRoomText == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView nickText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      LinearLayout bgLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast fails with ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new EnterNotificationBinding((ConstraintLayout) rootView, avatar, newIcon, sayHiIcon,
          enterRoomText, nickText, bgLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the error shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
