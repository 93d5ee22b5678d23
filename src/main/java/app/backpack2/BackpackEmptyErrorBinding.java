/*
 * Wraps the layout_backpack_error_empty layout, whose root is a ConstraintLayout holding one
 * CommonEmptyErrorView, in a ViewBinding with typed final fields. Callers either call inflate,
 * which creates the view and hands it to bind, or pass an existing root straight to bind. bind
 * either resolves the child and builds the instance or throws when the child is absent.
 */
package app.backpack2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;

public final class BackpackEmptyErrorBinding implements ViewBinding {
     @NonNull
     public final ConstraintLayout root;

     @NonNull
     public final CommonEmptyErrorView emptyErrorView;

  private BackpackEmptyErrorBinding(@NonNull ConstraintLayout root,
      @NonNull CommonEmptyErrorView emptyErrorView) {
    this.root = root;
    this.emptyErrorView = emptyErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BackpackEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, while parent still
    // supplies its layout params. When attachToParent is true, parent must be non-null, or the
    // addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_backpack_error_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackEmptyErrorBinding bind(@NonNull View rootView) {
     int id;
    missingId: {
      // id is set before the lookup so that, after a break, it names the child that was not found.
      id = R.id.empty_error_view;
      CommonEmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, R.id.empty_error_view);
      if (emptyErrorView == null) {
        break missingId;
      }

      return new BackpackEmptyErrorBinding((ConstraintLayout) rootView, emptyErrorView);
    }
    // getResourceName turns the numeric ID into a full name of the form
    // package:id/empty_error_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
