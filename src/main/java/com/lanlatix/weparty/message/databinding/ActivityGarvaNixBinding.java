/*
 * Gives typed fields for the root and five child views of the activity_chat_match layout, so
 * callers read views without searching the tree again. Both inflate overloads end in bind. bind
 * checks each required id in a fixed order and builds the binding only when all five views are
 * found. The first id that is not found stops the lookup and is reported by its resource name.
 */
package com.lanlatix.weparty.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.message.R;

/** Binding of activity_chat_match.xml: its root and the views the code reads. */
public final class ActivityGarvaNixBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMatchStatus;

  @NonNull
  public final TextView remainTimes;

  @NonNull
  public final LinearLayout matchFailedLayout;

  @NonNull
  public final TextView rematchBtn;

  @NonNull
  public final ImageView closeBtn;

  private ActivityGarvaNixBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatMatchStatus, @NonNull TextView remainTimes, @NonNull LinearLayout matchFailedLayout, @NonNull TextView rematchBtn, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.chatMatchStatus = chatMatchStatus;
    this.remainTimes = remainTimes;
    this.matchFailedLayout = matchFailedLayout;
    this.rematchBtn = rematchBtn;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarvaNixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarvaNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps the
    // view detached; attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarvaNixBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a null lookup breaks out with id still naming the
    // missing view.
    missingId: {
      id = R.id.chat_match_status;
      TextView chatMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatMatchStatus == null) {
        break missingId;
      }

      id = R.id.remain_times;
      TextView remainTimes = ViewBindings.findChildViewById(rootView, id);
      if (remainTimes == null) {
        break missingId;
      }

      id = R.id.match_failed_layout;
      LinearLayout matchFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchFailedLayout == null) {
        break missingId;
      }

      id = R.id.rematch_btn;
      TextView rematchBtn = ViewBindings.findChildViewById(rootView, id);
      if (rematchBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityGarvaNixBinding((ConstraintLayout) rootView, chatMatchStatus, remainTimes, matchFailedLayout, rematchBtn, closeBtn);
    }
    // Only reached through a break; for example, if only close_btn is absent, the message ends
    // with its full resource name, of the form package:id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
