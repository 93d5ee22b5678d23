/*
 * Wraps a layout whose root is itself a single text view, so bind has no children to look up and
 * only casts the root. inflate inflates the layout unattached, adds it to parent when asked, and
 * returns the holder.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.weparty.profile.R;

public final class ProfileMomentTextItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  private ProfileMomentTextItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMomentTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_moment_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMomentTextItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds in Java. Without this test,
    // a holder with a null root could be built; the check fails at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileMomentTextItemBinding((AppCompatTextView) rootView);
  }
}
