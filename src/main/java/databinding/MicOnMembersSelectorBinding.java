/*
 * Inflates or wraps the mic_on_members_selector layout and exposes its RecyclerView and select-all
 * TextView as non-null fields on a ConstraintLayout root. bind looks up the two ids in order and
 * throws a NullPointerException naming the first one missing; otherwise it returns the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * Binding of the gift panel's selector of the users on mic (layout mic_on_members_selector): the users' row and the select-all button.
 */
public final class MicOnMembersSelectorBinding implements ViewBinding {
  /**
   * Public here as well as returned by getRoot; both give the same view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView selectAllBtn;

  private MicOnMembersSelectorBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView selectAllBtn) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectAllBtn = selectAllBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicOnMembersSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicOnMembersSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params while false keeps it unattached;
    // attachToParent true then needs that parent, or addView throws.
    View root = inflater.inflate(R.layout.mic_on_members_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicOnMembersSelectorBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is absent the block is left at once, so select_all_btn is not searched and
    // the message names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      // The assignment casts implicitly, so a view under this id that is not a RecyclerView throws
      // ClassCastException.
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      android.widget.TextView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, after both views were found.
      return new MicOnMembersSelectorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView, selectAllBtn);
    }
    // getResourceName yields the package:type/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
