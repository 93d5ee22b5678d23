/*
 * Wraps the environment switch screen, whose one required view is a RecyclerView list. Either
 * inflate path ends in bind, which throws when the list is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/**
 * Holds the views of switch_environment.
 */
public final class SwitchEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list that is bound. Its adapter and items are not set here.
   */
  @NonNull
  public final RecyclerView environmentList;

  private SwitchEnvironmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView environmentList) {
    this.rootView = rootView;
    this.environmentList = environmentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Any attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.switch_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchEnvironmentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.environment_list;
      RecyclerView environmentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (environmentList == null) {
        break missingId;
      }

      // Reached only when environment_list was found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new SwitchEnvironmentBinding((ConstraintLayout) rootView, environmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
