/*
 * Gives typed access to dialog_level_receive's root LinearLayout and its four required children:
 * the close icon, the title, the gift container and the take button. inflate passes the new root
 * to bind. bind checks the children in order and throws on the first absent id instead of
 * returning a partial binding.
 */
package com.lanlatix.weparty.level.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.level.R;

/** Binds the views of dialog_level_receive (written in ViewBinding's generated shape). */
public final class DialogLevelReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvReceive;

  private DialogLevelReceiveBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvReceive) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.llContainer = llContainer;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The view is added by hand
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_level_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelReceiveBinding bind(@NonNull View rootView) {
    // Tracks the last id tried; when a lookup fails, this is the id named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new DialogLevelReceiveBinding((LinearLayout) rootView, ivClose, tvTitle, llContainer, tvReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The same missing-view error, for whichever id broke out first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
