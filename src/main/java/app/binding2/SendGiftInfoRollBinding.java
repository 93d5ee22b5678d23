/*
 * Collects seven views under a parent: a constraint Group, an avatar, a gift image and four texts.
 * inflate puts the layout into the parent and then calls bind on that same parent. bind can also
 * be called directly on any view whose descendants carry these ids. The constructor is private, so
 * instances come only from these two factories, and each field is set once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

/**
 * Binding whose root is the parent that view_zalvovo_send_gift_info_roll was inflated into. The
 * root is stored as a plain View.
 */
public final class SendGiftInfoRollBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final View rootView;

  @NonNull public final Group sendGroup;

  @NonNull public final AvatarView avatarView;

  @NonNull public final NetworkImageView giftImage;

  @NonNull public final AppCompatTextView giftFormText;

  @NonNull public final GameTextView giftNumText;

  @NonNull public final AppCompatTextView giftSendText;

  @NonNull public final AppCompatTextView giftToText;

  private SendGiftInfoRollBinding(@NonNull View rootView, @NonNull Group sendGroup,
      @NonNull AvatarView avatarView, @NonNull NetworkImageView giftImage,
      @NonNull AppCompatTextView giftFormText, @NonNull GameTextView giftNumText,
      @NonNull AppCompatTextView giftSendText, @NonNull AppCompatTextView giftToText) {
    this.rootView = rootView;
    this.sendGroup = sendGroup;
    this.avatarView = avatarView;
    this.giftImage = giftImage;
    this.giftFormText = giftFormText;
    this.giftNumText = giftNumText;
    this.giftSendText = giftSendText;
    this.giftToText = giftToText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftInfoRollBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflation, so a null parent fails with the message "parent" and
    // nothing is added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, the inflater attaches the layout's views to parent. That is why bind
    // is handed parent, not the inflated result.
    inflater.inflate(R.layout.view_zalvovo_send_gift_info_roll, parent);
    return bind(parent);
  }

  @NonNull
  public static SendGiftInfoRollBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The seven lookups run in declared order and the block is left at the first null. For
    // example, a parent missing both tv_gift_num and tv_gift_to gets a message naming only
    // tv_gift_num, because tv_gift_send and tv_gift_to are never searched.
    missingId: {
      id = R.id.group_send;
      // Group is a View subclass, so it is found by id like the other children.
      Group sendGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendGroup == null) {
        break missingId;
      }

      id = R.id.iv_avtar_gift;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      NetworkImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.tv_gift_form;
      AppCompatTextView giftFormText = ViewBindings.findChildViewById(rootView, id);
      if (giftFormText == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      // The generic lookup result is cast to the declared type at this assignment, so a view with
      // this id but of another type throws ClassCastException here instead of taking the
      // missing-view path.
      GameTextView giftNumText = ViewBindings.findChildViewById(rootView, id);
      if (giftNumText == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      AppCompatTextView giftSendText = ViewBindings.findChildViewById(rootView, id);
      if (giftSendText == null) {
        break missingId;
      }

      id = R.id.tv_gift_to;
      AppCompatTextView giftToText = ViewBindings.findChildViewById(rootView, id);
      if (giftToText == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned views, so every field is
      // non-null as annotated.
      return new SendGiftInfoRollBinding(rootView, sendGroup, avatarView, giftImage, giftFormText,
          giftNumText, giftSendText, giftToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
