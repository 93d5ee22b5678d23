/*
 * Gives typed access to the invite button of an invite list end item, built from a layout it
 * inflates or from a view already inflated. inflate hands its new root to bind, which finds the
 * button and casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** Holds the views of item_big_support_invite_end: the invite button that ends the invited users' list. */
public final class InviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView inviteButton;

  private InviteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView inviteButton) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the root take layout params from parent
    // and leaves the adding to the next step; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_big_support_invite_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    int id = R.id.invite_button;
    AppCompatTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
    if (inviteButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new InviteBinding((ConstraintLayout) rootView, inviteButton);
  }
}
