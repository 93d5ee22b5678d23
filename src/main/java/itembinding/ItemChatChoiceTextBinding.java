/*
 * Holds a row of item_chat_choice_text with its check mark, sender avatar and text view: inflate
 * makes the row from the layout and calls bind, which searches the root for the three ids in turn
 * and wraps what it finds together with the root. The third view here is a text view under
 * tv_content, not an image.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.weparty.R;

/** Holds the views of item_chat_choice_text: a text message to choose, its check mark, sender and text. */
public final class ItemChatChoiceTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemChatChoiceTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivChecked, @NonNull AvatarView ivAvatar, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatChoiceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent to inflate only sizes the row by the parent's layout params; the row joins
    // the parent in the next step, and only when attachToParent asks.
    View root = inflater.inflate(R.layout.item_chat_choice_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatChoiceTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemChatChoiceTextBinding((ConstraintLayout) rootView, ivChecked, ivAvatar, tvContent);
    }
    // Reached only by a break, with id naming the first missing view, e.g. R.id.tv_content when
    // the check mark and avatar were found but the text was not; the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
