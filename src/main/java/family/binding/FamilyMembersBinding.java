/*
 * Holds the member list and member count text of the item_family_members layout with its root, so
 * callers reach them as fields; inflate builds the layout and bind looks each view up once,
 * throwing when one is absent.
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

/** Binds item_family_members, the family page's card of its members. */
public final class FamilyMembersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView memberCountText;

  private FamilyMembersBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView memberCountText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.memberCountText = memberCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_family_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMembersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found:
    // recycler_view, then tv_member_count.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView memberCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; both child views are known present
      // here.
      return new FamilyMembersBinding((ConstraintLayout) rootView, recyclerView, memberCountText);
    }
    // Names the missing id in the exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
