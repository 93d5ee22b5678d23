/*
 * Binds a small layout whose one looked-up child is a label. inflate creates it unattached and
 * passes the root to bind, which finds the label by id or throws naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/**
 * Holds the views of friend_showcase_btn: the showcase button's label.
 */
public final class FriendShowcaseBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  private FriendShowcaseBtnBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendShowcaseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendShowcaseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friend_showcase_btn, parent, false);
    // parent must be non-null when attachToParent is true; adding after inflating keeps root
    // pointing at the inflated view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendShowcaseBtnBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.tv_label;
      // The search covers views below rootView, not rootView itself, so a root that carries
      // tv_label itself does not count.
      AppCompatTextView tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means the label exists; the cast needs the root
      // to be a ConstraintLayout.
      return new FriendShowcaseBtnBinding((ConstraintLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
