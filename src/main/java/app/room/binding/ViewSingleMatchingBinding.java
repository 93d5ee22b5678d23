/*
 * Binds view_single_matching after it is inflated into a given parent, which becomes the binding's
 * root. The only child looked up is iv_avatar; if it is absent, bind throws a NullPointerException
 * with its resource name.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Binding of view_single_matching.xml, merged into the ralsatra page's SingleMatchingView: a
 * matching player's avatar.
 */
public final class ViewSingleMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  private ViewSingleMatchingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleMatchingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to parent, so the parent, not a new root, is
    // passed to bind.
    inflater.inflate(R.layout.view_single_matching, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSingleMatchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      // parent must be a ConstraintLayout; the cast throws otherwise, even when iv_avatar exists.
      return new ViewSingleMatchingBinding((ConstraintLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
