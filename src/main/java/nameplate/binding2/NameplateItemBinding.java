/*
 * Collects eight required child views of an item layout under a RoundConstraintLayout root: an
 * avatar and its frame, an edit icon and edit group, a light_bg view, a RecyclerView and two
 * TextViews. bind looks them up one by one. It either builds the binding from all of them or
 * throws an exception naming the first id not found, so the fields are never partly set.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.nameplate.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Binds item views under a RoundConstraintLayout root. There is no inflate, so callers
 * inflate the layout and pass its root to bind.
 */
public final class NameplateItemBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final WenextSvgaView ivAvatarFrame;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Here light_bg is cast to the same view type as ivAvatarFrame, while MedalViewBinding casts the
   * same id to NetworkImageView. Each layout must match the type its own binding expects.
   */
  @NonNull
  public final WenextSvgaView lightBg;

  @NonNull
  public final ConstraintLayout llEdit;

  /**
   * Only the reference is bound; the binding sets neither an adapter nor a layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  private NameplateItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull WenextSvgaView ivAvatarFrame,
      @NonNull ImageView ivEdit, @NonNull WenextSvgaView lightBg,
      @NonNull ConstraintLayout llEdit, @NonNull RecyclerView rvList, @NonNull TextView tvDesc,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivEdit = ivEdit;
    this.lightBg = lightBg;
    this.llEdit = llEdit;
    this.rvList = rvList;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root and finds every child beneath it by id.
   */
  @NonNull
  public static NameplateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // iv_avatar is sought first and tv_edit last, and id is updated before every lookup. If
    // rv_list is absent, the message names rv_list even though five earlier views were found.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      WenextSvgaView ivAvatarFrame = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.light_bg;
      WenextSvgaView lightBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (lightBg == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      ConstraintLayout llEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new NameplateItemBinding((RoundConstraintLayout) rootView, ivAvatar,
          ivAvatarFrame, ivEdit, lightBg, llEdit, rvList, tvDesc, tvEdit);
    }
    // getResourceName needs the id to exist in rootView's resources; otherwise
    // Resources.NotFoundException replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps the @NonNull contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
