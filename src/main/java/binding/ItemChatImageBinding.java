/*
 * Holds the sender line and image of one inflated chat-image row so callers reach them without
 * repeated lookups. A row comes from inflate, which builds the layout and passes its root to bind,
 * or from bind alone on a view inflated elsewhere. bind looks up the member info view first and
 * then the image, and throws a NullPointerException naming the first ID it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.chat.view.ChatMemberInfoView;

/**
 * Binding of item_chat_image.xml, an image's row: the sender's line and the image.
 */
public final class ItemChatImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatMemberInfoView layoutImage;

  @NonNull
  public final NetworkImageView ivChatImg;

  private ItemChatImageBinding(@NonNull LinearLayout rootView, @NonNull ChatMemberInfoView layoutImage, @NonNull NetworkImageView ivChatImg) {
    this.rootView = rootView;
    this.layoutImage = layoutImage;
    this.ivChatImg = ivChatImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated. Attaching is done
    // below with addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the missing view, which
    // the message below reports.
    int id;
    missingId: {
      id = R.id.layout_image;
      ChatMemberInfoView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.iv_chat_img;
      NetworkImageView ivChatImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemChatImageBinding((LinearLayout) rootView, layoutImage, ivChatImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
