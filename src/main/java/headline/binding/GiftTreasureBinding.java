/*
 * Holds the views of the gift-treasure headline layout so callers reach them without looking each
 * one up. inflate builds the layout from R.layout.layout_gift_treasure_headline and hands the root
 * to bind. bind finds the six child views by id and passes them, with the root, to the private
 * constructor. A caller that already has an inflated view can call bind directly. The fields are
 * final and set once, and a layout missing any of the six ids makes bind throw instead of
 * returning a partly filled binding.
 */
package headline.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.R;

/** The gift-treasure headline (layout_gift_treasure_headline): the sender, the text, the gift, the countdown and the go button. */
public final class GiftTreasureBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it so the headline can be
   * added to a container.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaBg;

  @androidx.annotation.NonNull
  public final com.lanlatix.weparty.commonui.imageview.AvatarView avatarIv;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivGift;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCountdown;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnGo;

  private GiftTreasureBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.opensource.svgaplayer.WenextSvgaView svgaBg,
      @androidx.annotation.NonNull com.lanlatix.weparty.commonui.imageview.AvatarView avatarIv,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivGift,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvContent,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvCountdown,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView btnGo) {
    this.rootView = rootView;
    this.svgaBg = svgaBg;
    this.avatarIv = avatarIv;
    this.ivGift = ivGift;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.btnGo = btnGo;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GiftTreasureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without attaching the view. The next line attaches it only when asked, so bind
    // receives the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_gift_treasure_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GiftTreasureBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a search returns null the break leaves the
    // block with id naming that view, and the code after the block reports it. Lookups run in
    // field order, so when several views are absent, the first one in that order is named.
    missingId: {
      id = R.id.svga_bg;
      com.opensource.svgaplayer.WenextSvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      com.lanlatix.weparty.commonui.imageview.AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      androidx.appcompat.widget.AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_content;
      androidx.appcompat.widget.AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      androidx.appcompat.widget.AppCompatTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.btn_go;
      androidx.appcompat.widget.AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      return new GiftTreasureBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, svgaBg, avatarIv, ivGift, tvContent, tvCountdown, btnGo);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and the
    // exception ends bind, so no binding is made for a layout that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
