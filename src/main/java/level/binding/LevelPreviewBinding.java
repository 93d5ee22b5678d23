/*
 * Collects the level preview screen's root layout and its thirteen required child views into one
 * object of final fields. bind is the only entry point: it walks the ids in a fixed order,
 * backgrounds first, then the close icon, decorations, effect view, path list, texts and the image
 * pager, and stops at the first one it cannot find. On success every field is non-null; on failure
 * nothing is built and a NullPointerException names the missing id. The class offers no inflate,
 * so callers pass an already inflated root.
 */
package level.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.level.R;

public final class LevelPreviewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView bgCool;

  @NonNull
  public final AppCompatImageView bgCoolRight;

  @NonNull
  public final RoundConstraintLayout previewContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView tipLeftDecoration;

  @NonNull
  public final AppCompatImageView tipRightDecoration;

  @NonNull
  public final EffectView levelEffectBg;

  @NonNull
  public final ConstraintLayout pathListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View viewPath;

  @NonNull
  public final ViewPager2 previewPager;

  private LevelPreviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView bgCool, @NonNull AppCompatImageView bgCoolRight,
      @NonNull RoundConstraintLayout previewContainer,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView tipLeftDecoration,
      @NonNull AppCompatImageView tipRightDecoration, @NonNull EffectView levelEffectBg,
      @NonNull ConstraintLayout pathListContainer, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView titleText,
      @NonNull View viewPath, @NonNull ViewPager2 previewPager) {
    this.rootLayout = rootLayout;
    this.bgCool = bgCool;
    this.bgCoolRight = bgCoolRight;
    this.previewContainer = previewContainer;
    this.closeIcon = closeIcon;
    this.tipLeftDecoration = tipLeftDecoration;
    this.tipRightDecoration = tipRightDecoration;
    this.levelEffectBg = levelEffectBg;
    this.pathListContainer = pathListContainer;
    this.recyclerView = recyclerView;
    this.descText = descText;
    this.titleText = titleText;
    this.viewPath = viewPath;
    this.previewPager = previewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each lookup casts the found view to the field's declared type, so a view present under the
   * right id but of another class throws ClassCastException here instead of reaching the
   * missing-id message.
   */
  @NonNull
  public static LevelPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because each step assigns before searching, a break
    // leaves the failing id here, e.g. when cl_preview_vp is absent after bg_cool and
    // bg_cool_right were found, the error names cl_preview_vp and the ten later ids are never
    // searched.
    int id;
    missingId: {
      id = R.id.bg_cool;
      AppCompatImageView bgCool = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgCool == null) {
        break missingId;
      }

      id = R.id.bg_cool_right;
      AppCompatImageView bgCoolRight = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgCoolRight == null) {
        break missingId;
      }

      id = R.id.cl_preview_vp;
      RoundConstraintLayout previewContainer =
          (RoundConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_left_decoration;
      AppCompatImageView tipLeftDecoration = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipLeftDecoration == null) {
        break missingId;
      }

      id = R.id.iv_tip_right_decoration;
      AppCompatImageView tipRightDecoration = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipRightDecoration == null) {
        break missingId;
      }

      id = R.id.level_effect_bg;
      EffectView levelEffectBg = (EffectView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (levelEffectBg == null) {
        break missingId;
      }

      id = R.id.path_list_container;
      ConstraintLayout pathListContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pathListContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView descText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_path;
      // Not cast, so any view type carrying view_path satisfies this field.
      View viewPath = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPath == null) {
        break missingId;
      }

      id = R.id.vp_preview_img;
      // The pager is matched last, so its absence is reported only after all twelve earlier views
      // were found.
      ViewPager2 previewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a ConstraintLayout; it becomes rootLayout and
      // is what getRoot returns.
      return new LevelPreviewBinding((ConstraintLayout) rootView, bgCool, bgCoolRight,
          previewContainer, closeIcon, tipLeftDecoration, tipRightDecoration, levelEffectBg,
          pathListContainer, recyclerView, descText, titleText, viewPath, previewPager);
    }
    // getResourceName turns the numeric id into its full resource name, and throws
    // Resources.NotFoundException instead if rootView's resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
