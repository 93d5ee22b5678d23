/*
 * Holds the medal view of the item_family_medal layout with its root, so callers reach it as a
 * field; inflate builds the layout and bind looks the view up once, throwing when it is absent.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.family.R;
import com.lanlatix.weparty.family.view.FamilyMedalView;

/** Binds item_family_medal, one medal of a family's medal list. */
public final class FamilyMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FamilyMedalView medalView;

  private FamilyMedalBinding(@NonNull ConstraintLayout rootView, @NonNull FamilyMedalView medalView) {
    this.rootView = rootView;
    this.medalView = medalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_family_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that, on a break, id names the missing view.
      id = R.id.medal_view;
      FamilyMedalView medalView = (FamilyMedalView) ViewBindings.findChildViewById(rootView, id);
      if (medalView == null) {
        break missingId;
      }

      // findChildViewById searches under the root, not the root itself; the root must be a
      // ConstraintLayout for this cast.
      return new FamilyMedalBinding((ConstraintLayout) rootView, medalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
