/*
 * Binds an already inflated layout rooted at a ConstraintLayout to typed fields for its eleven
 * child views: two CommonButtons, two AppCompatTextViews named customId and rawId, two
 * LinearLayoutCompat containers, a content ConstraintLayout, a marquee description, a close icon,
 * and tips and title text. The only way to get an instance is bind. It looks up every child by
 * resource id in a fixed order and passes them all to the private constructor, so every field is
 * non-null once an instance exists. There is no inflate method, so callers must inflate the layout
 * themselves and hand its root to bind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;
import com.lanlatix.weparty.commonui.widget.CommonButton;

public final class CustomIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnCopyCustomId;

  @NonNull
  public final CommonButton btnCopyRawId;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView customId;

  @NonNull
  public final LinearLayoutCompat customIdLayout;

  @NonNull
  public final AutoMarqueeTextView descTv;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView rawId;

  @NonNull
  public final LinearLayoutCompat rawIdLayout;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, after all eleven lookups have succeeded.
   */
  private CustomIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnCopyCustomId, @NonNull CommonButton btnCopyRawId,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView customId,
      @NonNull LinearLayoutCompat customIdLayout, @NonNull AutoMarqueeTextView descTv,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView rawId,
      @NonNull LinearLayoutCompat rawIdLayout, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCopyCustomId = btnCopyCustomId;
    this.btnCopyRawId = btnCopyRawId;
    this.clContent = clContent;
    this.customId = customId;
    this.customIdLayout = customIdLayout;
    this.descTv = descTv;
    this.ivClose = ivClose;
    this.rawId = rawId;
    this.rawIdLayout = rawIdLayout;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout, because the final step casts it. Any other root
   * type throws ClassCastException, and only after every lookup has succeeded.
   * ViewBindings.findChildViewById searches the root's descendants by id and returns null when
   * none matches.
   */
  @NonNull
  public static CustomIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block is a single failure exit. Each null lookup breaks out, skipping the
    // constructor, and leaves id holding the id of the first missing view. For example, if
    // btn_copy_raw_id is absent, id equals R.id.btn_copy_raw_id at the error path and the later
    // nine lookups never run.
    missingId: {
      CommonButton btnCopyCustomId = ViewBindings.findChildViewById(rootView, id = R.id.btn_copy_custom_id);
      if (btnCopyCustomId == null) {
        break missingId;
      }

      CommonButton btnCopyRawId = ViewBindings.findChildViewById(rootView, id = R.id.btn_copy_raw_id);
      if (btnCopyRawId == null) {
        break missingId;
      }

      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id = R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      AppCompatTextView customId = ViewBindings.findChildViewById(rootView, id = R.id.custom_id);
      if (customId == null) {
        break missingId;
      }

      LinearLayoutCompat customIdLayout = ViewBindings.findChildViewById(rootView, id = R.id.custom_id_layout);
      if (customIdLayout == null) {
        break missingId;
      }

      AutoMarqueeTextView descTv = ViewBindings.findChildViewById(rootView, id = R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      AppCompatTextView rawId = ViewBindings.findChildViewById(rootView, id = R.id.raw_id);
      if (rawId == null) {
        break missingId;
      }

      LinearLayoutCompat rawIdLayout = ViewBindings.findChildViewById(rootView, id = R.id.raw_id_layout);
      if (rawIdLayout == null) {
        break missingId;
      }

      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id = R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The arguments must stay in the
      // constructor's parameter order, since several share the same type.
      return new CustomIdBinding((ConstraintLayout) rootView, btnCopyCustomId, btnCopyRawId,
          clContent, customId, customIdLayout, descTv, ivClose, rawId, rawIdLayout, tvTips,
          tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. This
    // line runs only after a break, so id has always been assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
