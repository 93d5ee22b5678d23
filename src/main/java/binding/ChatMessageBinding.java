/*
 * Wraps a parent view that is already filled in: inflate adds the children of
 * R.layout.store_buy_send_button straight into the given parent and binds that parent. The
 * binding's root is therefore the caller's own view, not a new one. bind then finds the buy
 * button, the send button and the background image among the root's descendants, or throws naming
 * the first one that is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.store.R;

/**
 * Binding of store_buy_send_button.xml, a merge layout that BuySendButton inflates into itself:
 * its background and its buy and send buttons.
 */
public final class ChatMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView ivBackground;

  private ChatMessageBinding(@NonNull View rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnSend, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSend = btnSend;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the children are inflated into it and it becomes the root; a
    // null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the inflated children to parent.
    inflater.inflate(R.layout.store_buy_send_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // No cast is made here: the root is kept as a plain View, whatever type the parent has.
      return new ChatMessageBinding(rootView, btnBuy, btnSend, ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
