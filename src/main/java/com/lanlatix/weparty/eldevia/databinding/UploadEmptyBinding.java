/*
 * Binds the item_eldevia_upload_empty layout: a FrameLayout holding a CommonEmptyErrorView.
 * inflate creates the layout and calls bind, which looks up that single child. If the child is
 * absent, it throws and names its id.
 */
package com.lanlatix.weparty.eldevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;

public final class UploadEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonEmptyErrorView emptyErrorView;

  private UploadEmptyBinding(@NonNull FrameLayout rootView, @NonNull CommonEmptyErrorView emptyErrorView) {
    this.rootView = rootView;
    this.emptyErrorView = emptyErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the view is added to a parent that must
    // not be null.
    View root = inflater.inflate(R.layout.item_eldevia_upload_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If the only lookup fails, the break leaves id pointing at empty_error_view, which the
    // exception message then names.
    missingId: {
      id = R.id.empty_error_view;
      CommonEmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new UploadEmptyBinding((FrameLayout) rootView, emptyErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
