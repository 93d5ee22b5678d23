/*
 * Binds the views of the merged single-matching layout. inflate adds the layout's children
 * straight into the given parent, and bind then looks up five required child views by id under
 * that root. The resulting binding's getRoot is that parent itself. The lookups run in a fixed
 * order, and the first absent view ends the search with a NullPointerException naming that id's
 * resource name.
 */
package oblanex.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.weldadex.oblanex.R;

/**
 * <p>The binding is to layout: {@code layout_oblanex_single_matching}, merged into oblanex's
 * SingleMatchingView: one player's seat while the game matches.
 */
public final class SingleMatchingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarFrame;

  @NonNull
  public final AppCompatImageView ivRadar;

  @NonNull
  public final GameTextView tvName;

  private SingleMatchingBinding(@NonNull View rootView, @NonNull AvatarFrameView avatarFrame,
      @NonNull AvatarView ivAvatar, @NonNull AppCompatImageView ivAvatarFrame,
      @NonNull AppCompatImageView ivRadar, @NonNull GameTextView tvName) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivRadar = ivRadar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged and has no root of its own, so a parent is required: it is both where
    // the children go and what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, which is why bind is handed parent
    // rather than an inflated view.
    inflater.inflate(R.layout.layout_oblanex_single_matching, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleMatchingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below; the
    // block returns only when all five views are found.
    missingId: {
      id = R.id.avatar_frame;
      AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      AppCompatImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_radar;
      AppCompatImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivRadar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SingleMatchingBinding(rootView, avatarFrame, ivAvatar, ivAvatarFrame, ivRadar,
          tvName);
    }
    // Turns the numeric id into its resource name for the message, such as a package-qualified
    // name ending in id/tv_name when the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
