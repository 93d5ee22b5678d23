/*
 * Binds a gift-message row whose ConstraintLayout root holds a message container, a
 * NetworkImageView, a plain image, a ChatMemberInfoView, a GameTextView and two text views.
 * inflate builds it from item_message_send_gift and hands the root to bind, which finds the seven
 * children by ID in field order and returns them as final typed fields, or throws naming the first
 * one missing.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.chat.view.ChatMemberInfoView;

public final class MessageSendGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final NetworkImageView ivGift;

  @NonNull
  public final AppCompatImageView ivSendBack;

  @NonNull
  public final ChatMemberInfoView memberInfoView;

  @NonNull
  public final GameTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvReceiver;

  @NonNull
  public final AppCompatTextView tvSendTo;

  private MessageSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull NetworkImageView ivGift,
      @NonNull AppCompatImageView ivSendBack, @NonNull ChatMemberInfoView memberInfoView,
      @NonNull GameTextView tvGiftCount, @NonNull AppCompatTextView tvReceiver,
      @NonNull AppCompatTextView tvSendTo) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.ivGift = ivGift;
    this.ivSendBack = ivSendBack;
    this.memberInfoView = memberInfoView;
    this.tvGiftCount = tvGiftCount;
    this.tvReceiver = tvReceiver;
    this.tvSendTo = tvSendTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is nullable but must be non-null when attachToParent is true, because the root is then
   * added with parent.addView after being inflated unattached.
   */
  @NonNull
  public static MessageSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to the variable's type; a view of a
   * different class under, say, member_info_view throws ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public static MessageSendGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      // NetworkImageView, ChatMemberInfoView and GameTextView are custom widgets, so the layout
      // must declare these classes or subclasses of them for the lookups to succeed.
      NetworkImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_send_back;
      AppCompatImageView ivSendBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSendBack == null) {
        break missingId;
      }

      id = R.id.member_info_view;
      ChatMemberInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      GameTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      AppCompatTextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_send_to;
      AppCompatTextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view; the root cast is the last step that can
      // fail.
      return new MessageSendGiftBinding((ConstraintLayout) rootView, clMsg, ivGift, ivSendBack,
          memberInfoView, tvGiftCount, tvReceiver, tvSendTo);
    }
    // If tv_receiver is absent, id is R.id.tv_receiver and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
