/*
 * Wraps a ConstraintLayout root and its single required child, an AutoConvertDensityRecyclerView
 * under rv_medal_list. The static bind method looks the list up by id and throws a
 * NullPointerException with the id's resource name when it is absent. Otherwise it casts the root
 * and stores both.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.medal.R;
import com.lanlatix.weparty.widget.recyclerview.AutoConvertDensityRecyclerView;

public final class MedalListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoConvertDensityRecyclerView medalList;

  private MedalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoConvertDensityRecyclerView medalList) {
    this.rootView = rootView;
    this.medalList = medalList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalListBinding bind(@NonNull View rootView) {
    int id = R.id.rv_medal_list;
    AutoConvertDensityRecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
    if (medalList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // With only one child there is no labeled block; the check and throw sit inline above. The
    // cast still throws ClassCastException if the root is not a ConstraintLayout.
    return new MedalListBinding((ConstraintLayout) rootView, medalList);
  }
}
