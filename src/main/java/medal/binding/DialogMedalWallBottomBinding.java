/*
 * Gives typed access to the three included sections of the bottom medal wall dialog. Each section
 * comes with its own binding rather than a plain view. inflate builds the layout without attaching
 * it, optionally adds it to the parent, and calls bind. bind finds each included root by id and
 * binds it with that section's binding class before moving to the next id. Any missing view ends
 * in a NullPointerException that names its resource.
 */
package medal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.medal.R;

/**
 * Binding for dialog_medal_wall_bottom: the user card, the medal wall and the list of all received medals.
 */
public final class DialogMedalWallBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedalUserCardBinding layoutHeader;

  @NonNull
  public final MedalWallBinding layoutMedalsWall;

  @NonNull
  public final MedalTitledListBinding layoutAllMedal;

  private DialogMedalWallBottomBinding(@NonNull ConstraintLayout rootView, @NonNull MedalUserCardBinding layoutHeader, @NonNull MedalWallBinding layoutMedalsWall, @NonNull MedalTitledListBinding layoutAllMedal) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutMedalsWall = layoutMedalsWall;
    this.layoutAllMedal = layoutAllMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalWallBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalWallBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_medal_wall_bottom, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalWallBottomBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails, the break reaches the throw with
    // exactly the missing view's id.
    int id;
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header's own binding runs before the later ids are looked up. A view missing inside
      // the header therefore throws from MedalUserCardBinding, with its own id, not from here.
      MedalUserCardBinding binding_layoutHeader = MedalUserCardBinding.bind(layoutHeader);

      id = R.id.layout_medals_wall;
      View layoutMedalsWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedalsWall == null) {
        break missingId;
      }
      MedalWallBinding binding_layoutMedalsWall = MedalWallBinding.bind(layoutMedalsWall);

      id = R.id.layout_all_medal;
      View layoutAllMedal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllMedal == null) {
        break missingId;
      }
      MedalTitledListBinding binding_layoutAllMedal = MedalTitledListBinding.bind(layoutAllMedal);

      // Reached only when all three sections were found and bound. The root must be a
      // ConstraintLayout, or the cast throws.
      return new DialogMedalWallBottomBinding((ConstraintLayout) rootView, binding_layoutHeader, binding_layoutMedalsWall, binding_layoutAllMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
