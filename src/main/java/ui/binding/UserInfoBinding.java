/*
 * Wraps an existing view tree holding avatar, name, id and message text views, a confirm button
 * and an inner layout. Only bind() is offered, so nothing is inflated here and the caller supplies
 * the root. bind() checks six children in turn and throws on the first one missing, so a returned
 * binding has every field non-null.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.superadmin.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The NetworkImageView is stored as found; nothing here loads an image into it.
   */
  @NonNull
  public final NetworkImageView avatar;

  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * A second ConstraintLayout nested inside rootView, distinct from the root. Lookups search the
   * root's children, not this layout.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Private: bind() is the only way to get an instance.
   */
  private UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView avatar,
      @NonNull CommonButton confirmButton, @NonNull AppCompatTextView idText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView nameText,
      @NonNull ConstraintLayout userInfoLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.confirmButton = confirmButton;
    this.idText = idText;
    this.messageText = messageText;
    this.nameText = nameText;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: avatar, confirm_btn, id_tv, message_tv, name_tv,
    // user_info_layout. id keeps whichever one failed first.
    missingId: {
      id = R.id.avatar;
      NetworkImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      CommonButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.id_tv;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      // rootView itself can never satisfy this check, because only its children are searched.
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new UserInfoBinding((ConstraintLayout) rootView, avatar, confirmButton, idText,
          messageText, nameText, userInfoLayout);
    }
    // Example: if message_tv is absent but avatar, confirm_btn and id_tv exist, the message ends
    // with package:id/message_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
