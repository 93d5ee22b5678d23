/*
 * Holds typed references to the views of the custom gift screen layout, whose root is a
 * ScrollView. The inflate methods build the view tree from R.layout.activity_custom_gift and hand
 * its root to bind. bind looks up each of the 22 required child views by id in a fixed order. It
 * then either passes them all to the private constructor or throws, naming the first id it could
 * not find. Once built, every field is final and non-null, so callers can use the views without
 * further lookups or null checks for as long as they keep this object.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.video.WPVideoView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.gift.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class CustomGiftActivityBinding implements ViewBinding {
  /**
   * The root of the layout; bind casts the view it is given to ScrollView, so this is that same
   * object and getRoot returns it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView btnDeleteCustomGiftEffect;

  @NonNull
  public final AppCompatImageView btnDeleteGiftCover;

  @NonNull
  public final AppCompatTextView btnFinish;

  @NonNull
  public final ConstraintLayout clAddCustomGiftEffect;

  @NonNull
  public final ConstraintLayout clAddCustomGiftEffectFrame;

  @NonNull
  public final ConstraintLayout clGiftEffectPreview;

  @NonNull
  public final ConstraintLayout clGiftTypeTab;

  @NonNull
  public final ConstraintLayout clTabContent;

  @NonNull
  public final ConstraintLayout clUploadGiftCover;

  @NonNull
  public final AppCompatTextView customVideoTab;

  @NonNull
  public final AppCompatTextView defaultStyleTab;

  @NonNull
  public final NetworkImageView ivEffectPreviewBg;

  @NonNull
  public final NetworkImageView ivGiftCover;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final WenextSvgaView svgaDefaultCustomGift;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvChooseGiftStyle;

  @NonNull
  public final AppCompatTextView tvCustomVideoSize;

  @NonNull
  public final AppCompatTextView tvUploadCover;

  @NonNull
  public final AppCompatTextView tvUploadCoverSize;

  @NonNull
  public final AppCompatTextView tvUploadTips;

  @NonNull
  public final WPVideoView videoViewCustomGift;

  /**
   * Private, so instances come only from bind (directly or through inflate), which passes a view
   * here only after checking it is not null.
   */
  private CustomGiftActivityBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView btnDeleteCustomGiftEffect,
      @NonNull AppCompatImageView btnDeleteGiftCover, @NonNull AppCompatTextView btnFinish,
      @NonNull ConstraintLayout clAddCustomGiftEffect,
      @NonNull ConstraintLayout clAddCustomGiftEffectFrame,
      @NonNull ConstraintLayout clGiftEffectPreview, @NonNull ConstraintLayout clGiftTypeTab,
      @NonNull ConstraintLayout clTabContent, @NonNull ConstraintLayout clUploadGiftCover,
      @NonNull AppCompatTextView customVideoTab, @NonNull AppCompatTextView defaultStyleTab,
      @NonNull NetworkImageView ivEffectPreviewBg, @NonNull NetworkImageView ivGiftCover,
      @NonNull Space spaceStatusBar, @NonNull WenextSvgaView svgaDefaultCustomGift,
      @NonNull CommonTopBar topBar, @NonNull AppCompatTextView tvChooseGiftStyle,
      @NonNull AppCompatTextView tvCustomVideoSize, @NonNull AppCompatTextView tvUploadCover,
      @NonNull AppCompatTextView tvUploadCoverSize, @NonNull AppCompatTextView tvUploadTips,
      @NonNull WPVideoView videoViewCustomGift) {
    // Each argument is stored as-is; the binding keeps references into the live view tree and
    // copies nothing.
    this.rootView = rootView;
    this.btnDeleteCustomGiftEffect = btnDeleteCustomGiftEffect;
    this.btnDeleteGiftCover = btnDeleteGiftCover;
    this.btnFinish = btnFinish;
    this.clAddCustomGiftEffect = clAddCustomGiftEffect;
    this.clAddCustomGiftEffectFrame = clAddCustomGiftEffectFrame;
    this.clGiftEffectPreview = clGiftEffectPreview;
    this.clGiftTypeTab = clGiftTypeTab;
    this.clTabContent = clTabContent;
    this.clUploadGiftCover = clUploadGiftCover;
    this.customVideoTab = customVideoTab;
    this.defaultStyleTab = defaultStyleTab;
    this.ivEffectPreviewBg = ivEffectPreviewBg;
    this.ivGiftCover = ivGiftCover;
    this.spaceStatusBar = spaceStatusBar;
    this.svgaDefaultCustomGift = svgaDefaultCustomGift;
    this.topBar = topBar;
    this.tvChooseGiftStyle = tvChooseGiftStyle;
    this.tvCustomVideoSize = tvCustomVideoSize;
    this.tvUploadCover = tvUploadCover;
    this.tvUploadCoverSize = tvUploadCoverSize;
    this.tvUploadTips = tvUploadTips;
    this.videoViewCustomGift = videoViewCustomGift;
  }

  /**
   * Returns the stored field rather than doing a new lookup, so repeated calls give the same
   * ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent, takes no layout params from
   * one, and the caller must place it.
   */
  @NonNull
  public static CustomGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must not be null, since
   * it is dereferenced to add the root.
   */
  @NonNull
  public static CustomGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater still uses parent to build the root's layout params
    // but returns the inflated root itself; with true it would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_custom_gift, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so root still refers to the inflated ScrollView
      // when it reaches bind.
      parent.addView(root);
    }
    // Throws from bind if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must contain every id below or a NullPointerException
   * is thrown, and must be a ScrollView or the cast in the final return throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static CustomGiftActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // The labeled block is a single failure exit: any null lookup jumps past the return to the
    // code after the block that reports id, and only the path where every lookup succeeds reaches
    // the return inside.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id of the view
      // that was not found; since lookups run in this order, only the first absent id is reported
      // when several are missing.
      id = R.id.btn_delete_custom_gift_effect;
      // The lookup searches below rootView and its generic result is cast to the variable's type,
      // so a view with this id but another class fails here with ClassCastException rather than
      // returning null.
      AppCompatImageView btnDeleteCustomGiftEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCustomGiftEffect == null) {
        break missingId;
      }

      id = R.id.btn_delete_gift_cover;
      AppCompatImageView btnDeleteGiftCover = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteGiftCover == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AppCompatTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cl_add_custom_gift_effect;
      ConstraintLayout clAddCustomGiftEffect = ViewBindings.findChildViewById(rootView, id);
      if (clAddCustomGiftEffect == null) {
        break missingId;
      }

      id = R.id.cl_add_custom_gift_effect_frame;
      ConstraintLayout clAddCustomGiftEffectFrame = ViewBindings.findChildViewById(rootView, id);
      if (clAddCustomGiftEffectFrame == null) {
        break missingId;
      }

      id = R.id.cl_gift_effect_preview;
      ConstraintLayout clGiftEffectPreview = ViewBindings.findChildViewById(rootView, id);
      if (clGiftEffectPreview == null) {
        break missingId;
      }

      id = R.id.cl_gift_type_tab;
      ConstraintLayout clGiftTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (clGiftTypeTab == null) {
        break missingId;
      }

      id = R.id.cl_tab_content;
      ConstraintLayout clTabContent = ViewBindings.findChildViewById(rootView, id);
      if (clTabContent == null) {
        break missingId;
      }

      id = R.id.cl_upload_gift_cover;
      ConstraintLayout clUploadGiftCover = ViewBindings.findChildViewById(rootView, id);
      if (clUploadGiftCover == null) {
        break missingId;
      }

      id = R.id.custom_video_tab;
      AppCompatTextView customVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (customVideoTab == null) {
        break missingId;
      }

      id = R.id.default_style_tab;
      AppCompatTextView defaultStyleTab = ViewBindings.findChildViewById(rootView, id);
      if (defaultStyleTab == null) {
        break missingId;
      }

      id = R.id.iv_effect_preview_bg;
      NetworkImageView ivEffectPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectPreviewBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_cover;
      NetworkImageView ivGiftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCover == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.svga_default_custom_gift;
      WenextSvgaView svgaDefaultCustomGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaDefaultCustomGift == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_gift_style;
      AppCompatTextView tvChooseGiftStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGiftStyle == null) {
        break missingId;
      }

      id = R.id.tv_custom_video_size;
      AppCompatTextView tvCustomVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_upload_cover;
      AppCompatTextView tvUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCover == null) {
        break missingId;
      }

      id = R.id.tv_upload_cover_size;
      AppCompatTextView tvUploadCoverSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCoverSize == null) {
        break missingId;
      }

      id = R.id.tv_upload_tips;
      AppCompatTextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTips == null) {
        break missingId;
      }

      id = R.id.video_view_custom_gift;
      WPVideoView videoViewCustomGift = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCustomGift == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views; the arguments must keep the constructor's
      // parameter order because neighbours share types, such as the six ConstraintLayout values,
      // and a swap would still compile but bind the wrong views.
      return new CustomGiftActivityBinding((ScrollView) rootView, btnDeleteCustomGiftEffect,
          btnDeleteGiftCover, btnFinish, clAddCustomGiftEffect, clAddCustomGiftEffectFrame,
          clGiftEffectPreview, clGiftTypeTab, clTabContent, clUploadGiftCover, customVideoTab,
          defaultStyleTab, ivEffectPreviewBg, ivGiftCover, spaceStatusBar, svgaDefaultCustomGift,
          topBar, tvChooseGiftStyle, tvCustomVideoSize, tvUploadCover, tvUploadCoverSize,
          tvUploadTips, videoViewCustomGift);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // says which view is absent; it throws Resources.NotFoundException instead if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks any of these ids fails here at bind time, with the resource name
    // in the message, rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
