/*
 * Wraps the season stars card: a list of stars and a see-all text view. bind checks the list
 * before the see-all text and throws naming the first one missing. The binding sets no adapter or
 * click listener, so the holder of the binding must set up both views.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.family.R;

/** Binds item_family_season_stars, the family page's card of its season's stars. */
public final class FamilySeasonStarsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAllView;

  private FamilySeasonStarsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView seeAllView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seeAllView = seeAllView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySeasonStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater apply that parent's layout params without
    // attaching the card.
    View root = inflater.inflate(R.layout.item_family_season_stars, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySeasonStarsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when recycler_view was found, so a layout missing both views reports
      // recycler_view.
      id = R.id.see_all;
      TextView seeAllView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeAllView == null) {
        break missingId;
      }

      // The card's top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FamilySeasonStarsBinding((ConstraintLayout) rootView, recyclerView, seeAllView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
