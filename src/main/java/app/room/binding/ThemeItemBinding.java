/*
 * Gives typed access to the views of one theme item: a status container, a delete icon, lock and
 * preview views, a remaining-time icon and text, static and animated theme views, a level view,
 * review and use status texts, and a top mask. inflate builds the item layout and then calls bind
 * on the new root. bind used alone wraps a view tree that already exists. In both cases bind
 * checks the children in field order and throws for the first one that is absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.room.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Binding for the item_room_theme layout, whose root is a RoundConstraintLayout. All twelve
 * child views are required.
 */
public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUseStatus;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * ivLock, ivPreview and vTopMask are typed as plain View, so callers get only View methods on
   * them without a cast.
   */
  @NonNull
  public final View ivLock;

  @NonNull
  public final View ivPreview;

  /**
   * Declared as ImageView rather than the AppCompat subclass used for ivDelete, so any ImageView
   * found under iv_remain_time is accepted.
   */
  @NonNull
  public final ImageView ivRemainTime;

  @NonNull
  public final NetworkImageView ivTheme;

  @NonNull
  public final WenextSvgaView ivThemeDynamic;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final AppCompatTextView tvRemainTime;

  @NonNull
  public final AppCompatTextView tvReviewStatus;

  @NonNull
  public final AppCompatTextView tvUseStatus;

  @NonNull
  public final View vTopMask;

  private ThemeItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clUseStatus, @NonNull AppCompatImageView ivDelete,
      @NonNull View ivLock, @NonNull View ivPreview, @NonNull ImageView ivRemainTime,
      @NonNull NetworkImageView ivTheme, @NonNull WenextSvgaView ivThemeDynamic,
      @NonNull UserLevelView levelView, @NonNull AppCompatTextView tvRemainTime,
      @NonNull AppCompatTextView tvReviewStatus, @NonNull AppCompatTextView tvUseStatus,
      @NonNull View vTopMask) {
    this.rootView = rootView;
    this.clUseStatus = clUseStatus;
    this.ivDelete = ivDelete;
    this.ivLock = ivLock;
    this.ivPreview = ivPreview;
    this.ivRemainTime = ivRemainTime;
    this.ivTheme = ivTheme;
    this.ivThemeDynamic = ivThemeDynamic;
    this.levelView = levelView;
    this.tvRemainTime = tvRemainTime;
    this.tvReviewStatus = tvReviewStatus;
    this.tvUseStatus = tvUseStatus;
    this.vTopMask = vTopMask;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new item root rather than
    // parent, which is what bind needs. When asked, the root is attached by hand afterwards.
    View root = inflater.inflate(R.layout.item_room_theme, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // On a break, id still holds the id whose lookup returned null; if iv_theme is the first one
    // missing, the five lookups before it succeeded and the message names iv_theme.
    int id;
    missingId: {
      id = R.id.cl_use_status;
      ConstraintLayout clUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (clUseStatus == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      View ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      View ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_remain_time;
      ImageView ivRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainTime == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      NetworkImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_theme_dynamic;
      WenextSvgaView ivThemeDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeDynamic == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      AppCompatTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_review_status;
      AppCompatTextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_status;
      AppCompatTextView tvUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUseStatus == null) {
        break missingId;
      }

      id = R.id.v_top_mask;
      View vTopMask = ViewBindings.findChildViewById(rootView, id);
      if (vTopMask == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout; a root of another class throws
      // ClassCastException at this cast after every child lookup has passed.
      return new ThemeItemBinding((RoundConstraintLayout) rootView, clUseStatus, ivDelete,
          ivLock, ivPreview, ivRemainTime, ivTheme, ivThemeDynamic, levelView, tvRemainTime,
          tvReviewStatus, tvUseStatus, vTopMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
