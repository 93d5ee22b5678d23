/*
 * Wraps layout_profile_header, whose root is itself a RecyclerView with no child views to look up.
 * inflate creates it and bind only checks for null and casts, so getRoot returns the same
 * RecyclerView.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.profile.R;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  private ProfileHeaderBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this null check is the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RecyclerView.
    return new ProfileHeaderBinding((RecyclerView) rootView);
  }
}
