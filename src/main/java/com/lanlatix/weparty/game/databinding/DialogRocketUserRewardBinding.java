/*
 * Holds typed references to the rocket user reward dialog's close button and content list. inflate
 * builds the layout and hands its root to bind. bind finds both children, casts the root to
 * LinearLayout and returns the binding, or throws naming the first id it did not find.
 */
package com.lanlatix.weparty.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.dialog_rocket_user_reward. */
public final class DialogRocketUserRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView contentList;

  private DialogRocketUserRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull RecyclerView contentList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRocketUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRocketUserRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rocket_user_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRocketUserRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id looked up is close_btn while the field is closeButton, and rv_content fills
      // contentList; renaming an id in the layout means changing it here as well.
      id = R.id.close_btn;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // id that is not a RecyclerView fails with a ClassCastException rather than the missing-view
      // error.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      return new DialogRocketUserRewardBinding((LinearLayout) rootView, closeButton, contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
