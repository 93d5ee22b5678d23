/*
 * Gives the message list screen typed access to its list, the unread banner and the banner's text,
 * found once and not by repeated id lookups. The one-argument inflate passes no parent and does
 * not attach. The three-argument form inflates detached and adds the view to the parent only when
 * asked. Both end in bind, which checks the list, the banner and its text in that order and throws
 * on the first one absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Binding of fragment_chat_message.xml, the room's message list: the list and the unread banner
 * (the count of new messages, or the mention of the user) over its foot.
 */
public final class ChatMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final LinearLayout clUnread;

  @NonNull
  public final TextView tvUnread;

  private ChatMessageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView messageRv, @NonNull LinearLayout clUnread, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.messageRv = messageRv;
    this.clUnread = clUnread;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout parameters, so
    // the caller that later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_message, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_rv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.cl_unread;
      LinearLayout clUnread = ViewBindings.findChildViewById(rootView, id);
      if (clUnread == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root must be a FrameLayout, since it is cast to that type here.
      return new ChatMessageBinding((FrameLayout) rootView, messageRv, clUnread, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
