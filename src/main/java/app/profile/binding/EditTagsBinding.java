/*
 * Holds typed references to a tag-editing layout: a close icon, a confirm button, a tip and a
 * title text, a NestedScrollView and a LinearLayout for tags. Only bind is offered, so the caller
 * must inflate the layout itself and pass the resulting root view. bind finds the six children in
 * a fixed order and fails on the first one that is missing, naming it in the exception message.
 */
package app.profile.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.profile.R;

public final class EditTagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final AppCompatTextView tagsTipText;

  @NonNull
  public final AppCompatTextView tagsTitleText;

  /**
   * scrollView and tagsContainer are looked up independently by id. The binding keeps no record of
   * whether the container actually sits inside the scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The LinearLayout is exposed directly, so callers add or remove tag views on it themselves.
   */
  @NonNull
  public final LinearLayout tagsContainer;

  private EditTagsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeIcon,
      @NonNull CommonButton confirmButton, @NonNull AppCompatTextView tagsTipText,
      @NonNull AppCompatTextView tagsTitleText, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout tagsContainer) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.tagsTipText = tagsTipText;
    this.tagsTitleText = tagsTitleText;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without an inflate factory, rootView must already be the inflated tag-editing layout whose
   * root is a ConstraintLayout. Any other root passes the lookups but fails at the final cast.
   */
  @NonNull
  public static EditTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order of lookups is close_btn, confirm_btn, edit_tags_tip, edit_tags_title, scroll_view,
    // tags_container. Only the first null among them is reported, and the views after it are never
    // searched.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      CommonButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_tags_tip;
      AppCompatTextView tagsTipText = ViewBindings.findChildViewById(rootView, id);
      if (tagsTipText == null) {
        break missingId;
      }

      id = R.id.edit_tags_title;
      AppCompatTextView tagsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The holder is created only after all six views are non-null, so its @NonNull fields hold
      // in practice.
      return new EditTagsBinding((ConstraintLayout) rootView, closeIcon, confirmButton, tagsTipText,
          tagsTitleText, scrollView, tagsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
