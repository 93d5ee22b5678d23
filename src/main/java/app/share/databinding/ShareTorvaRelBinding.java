/*
 * Binds an already inflated layout to thirteen typed children, including three ConstraintLayout
 * sections, a RecyclerView, an SVGA animation view, a marquee text view and plain divider views.
 * bind checks each id in sequence and returns an instance only when all are present. Several field
 * names differ from the ids they are looked up by, so the lookups in bind are the only link
 * between fields and layout entries. Fields are final and set once by the private constructor.
 */
package app.share.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;
import com.lanlatix.weparty.share.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class ShareTorvaRelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Found by R.id.cl_big_support, not by an id matching this field's name. Renaming either the
   * field or the id means changing the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout clTorvaRel;

  @NonNull
  public final ConstraintLayout clTorvaRelGo;

  @NonNull
  public final ConstraintLayout clShareChannel;

  @NonNull
  public final AppCompatImageView ivTorvaRelGo;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Found by R.id.svga_big_support. vSvgaTorvaRel is a separate view found by
   * R.id.v_svga_big_support.
   */
  @NonNull
  public final WenextSvgaView svgaTorvaRel;

  @NonNull
  public final AppCompatTextView titleShareTo;

  /**
   * The view with id tv_big_support must be an AutoMarqueeTextView or a subclass; otherwise the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AutoMarqueeTextView tvTorvaRel;

  @NonNull
  public final AppCompatTextView tvTorvaRelGo;

  @NonNull
  public final AppCompatTextView tvTitleTips;

  @NonNull
  public final View vSvgaTorvaRel;

  private ShareTorvaRelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull ConstraintLayout clTorvaRel,
      @NonNull ConstraintLayout clTorvaRelGo, @NonNull ConstraintLayout clShareChannel,
      @NonNull AppCompatImageView ivTorvaRelGo, @NonNull View line1,
      @NonNull RecyclerView rvItems, @NonNull WenextSvgaView svgaTorvaRel,
      @NonNull AppCompatTextView titleShareTo, @NonNull AutoMarqueeTextView tvTorvaRel,
      @NonNull AppCompatTextView tvTorvaRelGo, @NonNull AppCompatTextView tvTitleTips,
      @NonNull View vSvgaTorvaRel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clTorvaRel = clTorvaRel;
    this.clTorvaRelGo = clTorvaRelGo;
    this.clShareChannel = clShareChannel;
    this.ivTorvaRelGo = ivTorvaRelGo;
    this.line1 = line1;
    this.rvItems = rvItems;
    this.svgaTorvaRel = svgaTorvaRel;
    this.titleShareTo = titleShareTo;
    this.tvTorvaRel = tvTorvaRel;
    this.tvTorvaRelGo = tvTorvaRelGo;
    this.tvTitleTips = tvTitleTips;
    this.vSvgaTorvaRel = vSvgaTorvaRel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTorvaRelBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. If btn_cancel and cl_big_support are found but
    // cl_big_support_go is missing, the exception names cl_big_support_go.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // From here on, several ids use big_support where the matching field uses TorvaRel. The
      // pairing is cl_big_support to clTorvaRel, cl_big_support_go to clTorvaRelGo,
      // iv_big_support_go to ivTorvaRelGo, and likewise for the svga and tv views.
      id = R.id.cl_big_support;
      ConstraintLayout clTorvaRel = ViewBindings.findChildViewById(rootView, id);
      if (clTorvaRel == null) {
        break missingId;
      }

      id = R.id.cl_big_support_go;
      ConstraintLayout clTorvaRelGo = ViewBindings.findChildViewById(rootView, id);
      if (clTorvaRelGo == null) {
        break missingId;
      }

      id = R.id.cl_share_channel;
      ConstraintLayout clShareChannel = ViewBindings.findChildViewById(rootView, id);
      if (clShareChannel == null) {
        break missingId;
      }

      id = R.id.iv_big_support_go;
      AppCompatImageView ivTorvaRelGo = ViewBindings.findChildViewById(rootView, id);
      if (ivTorvaRelGo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.svga_big_support;
      WenextSvgaView svgaTorvaRel = ViewBindings.findChildViewById(rootView, id);
      if (svgaTorvaRel == null) {
        break missingId;
      }

      id = R.id.title_share_to;
      AppCompatTextView titleShareTo = ViewBindings.findChildViewById(rootView, id);
      if (titleShareTo == null) {
        break missingId;
      }

      id = R.id.tv_big_support;
      AutoMarqueeTextView tvTorvaRel = ViewBindings.findChildViewById(rootView, id);
      if (tvTorvaRel == null) {
        break missingId;
      }

      id = R.id.tv_big_support_go;
      AppCompatTextView tvTorvaRelGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTorvaRelGo == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      AppCompatTextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.v_svga_big_support;
      View vSvgaTorvaRel = ViewBindings.findChildViewById(rootView, id);
      if (vSvgaTorvaRel == null) {
        break missingId;
      }

      // The constructor takes its views positionally. Three ConstraintLayout and four
      // AppCompatTextView arguments share a type, so a swapped order would still compile but put
      // views in the wrong fields.
      return new ShareTorvaRelBinding((ConstraintLayout) rootView, btnCancel, clTorvaRel,
          clTorvaRelGo, clShareChannel, ivTorvaRelGo, line1, rvItems, svgaTorvaRel,
          titleShareTo, tvTorvaRel, tvTorvaRelGo, tvTitleTips, vSvgaTorvaRel);
    }
    // Converts the id that failed into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
