/*
 * Binds a FrameLayout root inflated from R.layout.layout_top_family_room_effect to an SVGA view, a
 * title TextView and four NetworkImageViews. The short inflate overload passes a null parent and
 * false to the full overload, which inflates and then calls bind. bind finds the six children in
 * order and throws for the first ID it cannot find. The root field is private, so callers reach
 * the root only through getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Binding of layout_top_family_room_effect.xml, the top family's effect over the room: its
 * animation, title, cover and the avatars of its best sender, best receiver and master.
 */
public final class TopFamilyRoomEffectBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WenextSvgaView svgaIv;

  @NonNull
  public final TextView familyTitleTv;

  @NonNull
  public final NetworkImageView familyCoverIv;

  @NonNull
  public final NetworkImageView bestSendGiftAvatarIv;

  @NonNull
  public final NetworkImageView familyMasterAvatarIv;

  @NonNull
  public final NetworkImageView bestReceivedGiftAvatarIv;

  private TopFamilyRoomEffectBinding(@NonNull FrameLayout rootView, @NonNull WenextSvgaView svgaIv, @NonNull TextView familyTitleTv, @NonNull NetworkImageView familyCoverIv, @NonNull NetworkImageView bestSendGiftAvatarIv, @NonNull NetworkImageView familyMasterAvatarIv, @NonNull NetworkImageView bestReceivedGiftAvatarIv) {
    this.rootView = rootView;
    this.svgaIv = svgaIv;
    this.familyTitleTv = familyTitleTv;
    this.familyCoverIv = familyCoverIv;
    this.bestSendGiftAvatarIv = bestSendGiftAvatarIv;
    this.familyMasterAvatarIv = familyMasterAvatarIv;
    this.bestReceivedGiftAvatarIv = bestReceivedGiftAvatarIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the full overload with no parent and no attaching, so the root gets no parent layout
   * params.
   */
  @NonNull
  public static TopFamilyRoomEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFamilyRoomEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent supplying only layout params. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_family_room_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFamilyRoomEffectBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the ID being searched for, and a null result breaks out of
    // the block, so the throw names the first missing view. The four NetworkImageViews are looked
    // up cover first, then best sender, master and best receiver.
    missingId: {
      id = R.id.svga_iv;
      WenextSvgaView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.family_title_tv;
      TextView familyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (familyTitleTv == null) {
        break missingId;
      }

      id = R.id.family_cover_iv;
      NetworkImageView familyCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (familyCoverIv == null) {
        break missingId;
      }

      id = R.id.best_send_gift_avatar_iv;
      NetworkImageView bestSendGiftAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (bestSendGiftAvatarIv == null) {
        break missingId;
      }

      // Example: if family_master_avatar_iv is missing, the four lookups above it succeeded, id
      // holds R.id.family_master_avatar_iv and the exception reports that ID.
      id = R.id.family_master_avatar_iv;
      NetworkImageView familyMasterAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (familyMasterAvatarIv == null) {
        break missingId;
      }

      id = R.id.best_received_gift_avatar_iv;
      NetworkImageView bestReceivedGiftAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (bestReceivedGiftAvatarIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TopFamilyRoomEffectBinding((FrameLayout) rootView, svgaIv, familyTitleTv, familyCoverIv, bestSendGiftAvatarIv, familyMasterAvatarIv, bestReceivedGiftAvatarIv);
    }
    // The ID is turned into its package:type/entry name for the message. If the ID is not a known
    // resource, getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
