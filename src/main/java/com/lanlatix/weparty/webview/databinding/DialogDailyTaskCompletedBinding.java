/*
 * Holds the go text and close image of dialog_daily_task_completed. inflate builds the layout and
 * hands its root to bind, which looks up tv_go, then iv_close, and returns both or throws naming
 * the first one missing.
 */
package com.lanlatix.weparty.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.webview.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/** The views of layout dialog_daily_task_completed that the code looks up. */
public final class DialogDailyTaskCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goText;

  @NonNull
  public final AppCompatImageView closeView;

  private DialogDailyTaskCompletedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView goText, @NonNull AppCompatImageView closeView) {
    this.rootView = rootView;
    this.goText = goText;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyTaskCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached yet, so bind works on the layout's root; with attachToParent the parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_daily_task_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyTaskCompletedBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it at the missing view's id.
    int id;
    missingId: {
      id = R.id.tv_go;
      AppCompatTextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogDailyTaskCompletedBinding((ConstraintLayout) rootView, goText, closeView);
    }
    // If iv_close is absent while tv_go is present, the error names iv_close, not tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
