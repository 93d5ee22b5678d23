/*
 * Wraps a layout whose root is a ConstraintLayout with one required text view in a typed holder.
 * inflate creates the view tree and passes its root to bind. bind can also be called on a tree
 * inflated elsewhere; it looks the child up by id and throws if it is absent, so every binding it
 * returns has both fields set.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.nameplate.R;

/**
 * View binding for layout file {@code layout_lock_nameplate_view}.
 */
public final class LockNameplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView svipLevelText;

  private LockNameplateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView svipLevelText) {
    this.root = root;
    this.svipLevelText = svipLevelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LockNameplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockNameplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs; attaching is
    // then done by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_lock_nameplate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockNameplateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_svip_level;
      AppCompatTextView svipLevelText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (svipLevelText == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LockNameplateBinding((ConstraintLayout) rootView, svipLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
