/*
 * Binds the privileges item layout, whose root holds an included title section, a list and a
 * background view. inflate builds R.layout.item_level_privileges_custom_id and passes its root to
 * bind. bind resolves the children in order and wraps the included section in its own
 * LevelTitleItemBinding.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.level.R;

public final class LevelPrivilegesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LevelTitleItemBinding titleInclude;

  @NonNull
  public final RecyclerView privilegesList;

  @NonNull
  public final View background;

  private LevelPrivilegesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LevelTitleItemBinding titleInclude, @NonNull RecyclerView privilegesList,
      @NonNull View background) {
    this.rootLayout = rootLayout;
    this.titleInclude = titleInclude;
    this.privilegesList = privilegesList;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LevelPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind gets the item's own root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_level_privileges_custom_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelPrivilegesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title_item;
      View titleInclude = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The included view is bound right away through LevelTitleItemBinding.bind, so a fault
      // inside the title section surfaces from that call before rv_level_privileges or v_bg are
      // searched; the field stores the nested binding, not the raw view.
      LevelTitleItemBinding binding_titleInclude = LevelTitleItemBinding.bind(titleInclude);

      id = R.id.rv_level_privileges;
      RecyclerView privilegesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privilegesList == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View background = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new LevelPrivilegesBinding((ConstraintLayout) rootView, binding_titleInclude, privilegesList, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
