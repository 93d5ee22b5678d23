/*
 * Binds a gift wish item, either inflating it or taking an existing view, and exposes the gift
 * image, the select mark, the selected border and the completed view as fields. inflate passes its
 * new root to bind, and bind looks up all four views and builds the binding only when every one
 * was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.operation.R;

/**
 * The views of layout_gift_wish_item: the wished gift, its pick mark, the picked border and the
 * completed cover.
 */
public final class OperationBriroNixLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetworkImageView ivGift;

  @NonNull
  public final ImageView ivMark;

  /**
   * The field names differ from the IDs: ivSelected is found by view_gift_wish_selected_border and
   * ivCompleted by tv_completed.
   */
  @NonNull
  public final View ivSelected;

  @NonNull
  public final View ivCompleted;

  private OperationBriroNixLayoutBinding(@NonNull View rootView, @NonNull NetworkImageView ivGift, @NonNull ImageView ivMark, @NonNull View ivSelected, @NonNull View ivCompleted) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivMark = ivMark;
    this.ivSelected = ivSelected;
    this.ivCompleted = ivCompleted;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationBriroNixLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Adding happens below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_wish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationBriroNixLayoutBinding bind(@NonNull View rootView) {
    NetworkImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
    ImageView ivMark = ViewBindings.findChildViewById(rootView, R.id.iv_select_mark);
    View ivSelected = ViewBindings.findChildViewById(rootView, R.id.view_gift_wish_selected_border);
    View ivCompleted = ViewBindings.findChildViewById(rootView, R.id.tv_completed);
    // All four lookups run before this check, so the message names the layout, not the view that
    // was missing.
    if (ivGift == null || ivMark == null || ivSelected == null || ivCompleted == null) {
      throw new NullPointerException("Missing required view in layout_gift_wish_item");
    }
    return new OperationBriroNixLayoutBinding(rootView, ivGift, ivMark, ivSelected, ivCompleted);
  }
}
