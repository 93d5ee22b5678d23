/*
 * Binds the chat match row of the room list: inflate builds item_room_list_chat_match, and bind
 * finds its title and remaining-count text, throwing with the first absent id.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/**
 * Binding for item_room_list_chat_match, the chat match entrance of the room list: a title and the
 * matches left today.
 */
public final class ItemRoomListChatMatchBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root as a field as well as through getRoot; both give the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView remainTimes;

  private ItemRoomListChatMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView remainTimes) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.remainTimes = remainTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListChatMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the row itself; attachToParent true
    // then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_list_chat_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListChatMatchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.remain_times;
      AppCompatTextView remainTimes = ViewBindings.findChildViewById(rootView, id);
      if (remainTimes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRoomListChatMatchBinding((ConstraintLayout) rootView, tvTitle, remainTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
