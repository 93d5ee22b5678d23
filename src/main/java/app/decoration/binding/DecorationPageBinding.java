/*
 * Holds typed references to a decoration page's root and twelve child views, resolved once so
 * callers skip repeated id lookups. The static bind method takes an already inflated root and
 * looks up each required child by id in a fixed order. It builds an instance only when every child
 * is found. A missing child stops the lookup and raises an exception naming that id, so no
 * instance ever has a null field.
 */
package app.decoration.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.commonui.imageview.OverlappingAvatarView;
import com.lanlatix.weparty.decoration.R;
import com.lanlatix.weparty.effect.EffectPreviewView;

public final class DecorationPageBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to FrameLayout; getRoot hands it back unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 decorationPageViewer;

  @NonNull
  public final AppCompatTextView resourceDesc;

  @NonNull
  public final AppCompatTextView resourceName;

  @NonNull
  public final RoundConstraintLayout detailPageContainer;

  @NonNull
  public final EffectPreviewView fullScreenEffectPreview;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPlayEffect;

  @NonNull
  public final LinearLayoutCompat resourceInfoContainer;

  @NonNull
  public final LinearLayout resourceLightInfoContainer;

  @NonNull
  public final AppCompatTextView resourceLightAmountTip;

  @NonNull
  public final OverlappingAvatarView resourceLightUserAvatars;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null; it
   * only stores the references it receives.
   */
  private DecorationPageBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 decorationPageViewer, @NonNull AppCompatTextView resourceDesc,
      @NonNull AppCompatTextView resourceName, @NonNull RoundConstraintLayout detailPageContainer,
      @NonNull EffectPreviewView fullScreenEffectPreview, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPlayEffect, @NonNull LinearLayoutCompat resourceInfoContainer,
      @NonNull LinearLayout resourceLightInfoContainer,
      @NonNull AppCompatTextView resourceLightAmountTip,
      @NonNull OverlappingAvatarView resourceLightUserAvatars, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.decorationPageViewer = decorationPageViewer;
    this.resourceDesc = resourceDesc;
    this.resourceName = resourceName;
    this.detailPageContainer = detailPageContainer;
    this.fullScreenEffectPreview = fullScreenEffectPreview;
    this.ivBack = ivBack;
    this.ivPlayEffect = ivPlayEffect;
    this.resourceInfoContainer = resourceInfoContainer;
    this.resourceLightInfoContainer = resourceLightInfoContainer;
    this.resourceLightAmountTip = resourceLightAmountTip;
    this.resourceLightUserAvatars = resourceLightUserAvatars;
    this.topBar = topBar;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, which Java's covariant return types allow.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must already be inflated from the matching layout, because this class
   * offers only binding and no inflation.
   */
  @NonNull
  public static DecorationPageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call. Because id is
    // assigned before every lookup, it holds exactly the failing id after a break. Example: if the
    // pager and description are found but decoration_resource_name is not, id equals
    // R.id.decoration_resource_name and the nine later lookups never run.
    missingId: {
      id = R.id.decoration_page_viewer;
      // findChildViewById returns null when no view below rootView carries the id; that null is
      // the only failure checked.
      ViewPager2 decorationPageViewer = ViewBindings.findChildViewById(rootView, id);
      if (decorationPageViewer == null) {
        break missingId;
      }

      id = R.id.decoration_resource_desc;
      AppCompatTextView resourceDesc = ViewBindings.findChildViewById(rootView, id);
      if (resourceDesc == null) {
        break missingId;
      }

      id = R.id.decoration_resource_name;
      AppCompatTextView resourceName = ViewBindings.findChildViewById(rootView, id);
      if (resourceName == null) {
        break missingId;
      }

      id = R.id.detail_page_container;
      RoundConstraintLayout detailPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailPageContainer == null) {
        break missingId;
      }

      id = R.id.full_screen_effect_preview;
      EffectPreviewView fullScreenEffectPreview = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenEffectPreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_effect;
      AppCompatImageView ivPlayEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayEffect == null) {
        break missingId;
      }

      id = R.id.ll_decoration_resource_info_container;
      LinearLayoutCompat resourceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (resourceInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_resource_light_info_container;
      LinearLayout resourceLightInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (resourceLightInfoContainer == null) {
        break missingId;
      }

      id = R.id.resource_light_amount_tip;
      AppCompatTextView resourceLightAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (resourceLightAmountTip == null) {
        break missingId;
      }

      id = R.id.resource_light_user_avatars;
      OverlappingAvatarView resourceLightUserAvatars = ViewBindings.findChildViewById(rootView, id);
      if (resourceLightUserAvatars == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new DecorationPageBinding((FrameLayout) rootView, decorationPageViewer, resourceDesc,
          resourceName, detailPageContainer, fullScreenEffectPreview, ivBack, ivPlayEffect,
          resourceInfoContainer, resourceLightInfoContainer, resourceLightAmountTip,
          resourceLightUserAvatars, topBar);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message; it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
