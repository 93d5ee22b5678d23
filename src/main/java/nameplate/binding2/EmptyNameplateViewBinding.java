/*
 * Wraps the layout_empty_nameplate_view layout and binds no child views, only its ConstraintLayout
 * root. The inflate overloads inflate that layout and pass the root to bind, which checks it for
 * null and casts it.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.nameplate.R;

public final class EmptyNameplateViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private EmptyNameplateViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNameplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNameplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.layout_empty_nameplate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNameplateViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this check makes a null root fail at
    // once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyNameplateViewBinding((ConstraintLayout) rootView);
  }
}
