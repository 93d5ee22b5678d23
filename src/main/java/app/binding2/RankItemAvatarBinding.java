/*
 * Wraps the rank item's avatar row and exposes its three avatar image views as fields. inflate
 * builds the views from the layout and passes the root to bind; a caller holding an existing root
 * can call bind directly. bind finds the three views in a fixed order and builds the holder only
 * when all of them are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

/**
 * The views of layout_rank_item_user_avatar (written from what its callers bind).
 */
public final class RankItemAvatarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView userAvatarTop1;

  @NonNull
  public final NetworkImageView userAvatarTop2;

  @NonNull
  public final NetworkImageView userAvatarTop3;

  private RankItemAvatarBinding(@NonNull LinearLayout rootView, @NonNull NetworkImageView userAvatarTop1, @NonNull NetworkImageView userAvatarTop2, @NonNull NetworkImageView userAvatarTop3) {
    this.rootView = rootView;
    this.userAvatarTop1 = userAvatarTop1;
    this.userAvatarTop2 = userAvatarTop2;
    this.userAvatarTop3 = userAvatarTop3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, though the parent still shapes the
    // root's layout params. Attaching then happens only in the branch below.
    View root = inflater.inflate(R.layout.layout_rank_item_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemAvatarBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, skipping the return and reaching the throw. id
    // still holds the last id tried, so if top1 and top2 are found but top3 is not, the message
    // names user_avatar_top3's full resource name.
    missingId: {
      id = R.id.user_avatar_top1;
      NetworkImageView userAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.user_avatar_top2;
      NetworkImageView userAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.user_avatar_top3;
      NetworkImageView userAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarTop3 == null) {
        break missingId;
      }

      return new RankItemAvatarBinding((LinearLayout) rootView, userAvatarTop1, userAvatarTop2, userAvatarTop3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
