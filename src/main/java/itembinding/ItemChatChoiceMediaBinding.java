/*
 * Gives a row of item_chat_choice_media its check mark, sender avatar and cover as typed fields:
 * inflate creates the row and hands it to bind, and bind looks the three views up by id in a fixed
 * order before building the binding. A row that lacks any of them never becomes a binding; bind
 * throws instead.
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
import com.lanlatix.frame.image.view.NetworkImageView;

import com.lanlatix.weparty.R;

/** Holds the views of item_chat_choice_media: a video message to choose, its check mark, sender and cover. */
public final class ItemChatChoiceMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final NetworkImageView ivMedia;

  private ItemChatChoiceMediaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivChecked, @NonNull AvatarView ivAvatar, @NonNull NetworkImageView ivMedia) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivAvatar = ivAvatar;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatChoiceMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from adding the row itself, so with attachToParent
    // true the row is added exactly once, here.
    View root = inflater.inflate(R.layout.item_chat_choice_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatChoiceMediaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls to the throw, with id still holding
    // the view that was not found; the lookup order iv_checked, iv_avatar, iv_media decides which
    // id is named when several are missing.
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

      id = R.id.iv_media;
      NetworkImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      return new ItemChatChoiceMediaBinding((ConstraintLayout) rootView, ivChecked, ivAvatar, ivMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
