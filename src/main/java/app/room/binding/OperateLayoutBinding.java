/*
 * Wraps the LinearLayout inflated from layout_room_member_operate and keeps direct references to
 * its four text views, so callers need no further lookups. Both inflate overloads end in bind.
 * bind checks the four ids in a fixed order and builds the instance only when every one is found,
 * and the fields and root are final once it is built.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Holds the views of layout_room_member_operate: the member card's @, gift, follow and chat actions.
 */
public final class OperateLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout is kept private and reached only through getRoot; bind casts the given
   * view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAt;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvChat;

  private OperateLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAt, @NonNull AppCompatTextView tvSend, @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvChat) {
    this.rootView = rootView;
    this.tvAt = tvAt;
    this.tvSend = tvSend;
    this.tvFollow = tvFollow;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and its own layout_ attributes get no
    // LayoutParams until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams, and attaching is done
    // separately below; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_room_member_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.tv_at;
      AppCompatTextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      return new OperateLayoutBinding((LinearLayout) rootView, tvAt, tvSend, tvFollow, tvChat);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:id/entry
    // name for the message; if only tv_at and tv_send were found, it ends in id/tv_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
