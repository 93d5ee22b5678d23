/*
 * Inflates or binds layout_profile_receive_good and exposes its received-gift list and title text
 * as typed fields. Only the three-argument inflate exists, so callers always give a parent and say
 * whether to attach. Both paths go through bind, which throws on the first missing view, checking
 * rv_good_received before tv_title.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.profile.R;

public final class ProfileReceiveGoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGoodReceived;

  @NonNull
  public final BaseTextView tvTitle;

  private ProfileReceiveGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGoodReceived, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.rvGoodReceived = rvGoodReceived;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileReceiveGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to the next step, so the
    // returned binding wraps root whether or not it was attached.
    View root = inflater.inflate(R.layout.layout_profile_receive_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileReceiveGoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_good_received;
      RecyclerView rvGoodReceived = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoodReceived == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      // If rv_good_received is found but tv_title is not, id still holds R.id.tv_title when the
      // block is left, so the message names tv_title.
      if (tvTitle == null) {
        break missingId;
      }

      return new ProfileReceiveGoodBinding((ConstraintLayout) rootView, rvGoodReceived, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
