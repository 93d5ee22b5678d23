/*
 * Wraps the family experience card so its one text view is reached as expText. inflate builds the
 * card, and bind throws naming tv_exp if that view is absent.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.family.R;

/** Binds item_family_task_exp, the family page's card of the family's experience. */
public final class FamilyTaskExpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expText;

  private FamilyTaskExpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expText) {
    this.rootView = rootView;
    this.expText = expText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyTaskExpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the card that parent's layout params; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_task_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTaskExpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_exp;
      // findChildViewById searches only below the root's children, so a root view that itself
      // carried tv_exp would not match.
      TextView expText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      // The card's top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FamilyTaskExpBinding((ConstraintLayout) rootView, expText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
