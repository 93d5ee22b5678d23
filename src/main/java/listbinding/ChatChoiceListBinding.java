/*
 * Binds chat_choice_list, a layout merged into its parent: inflate adds the layout's children to
 * parent and binds parent, so getRoot returns that parent and the recycler view is found among its
 * children.
 */
package listbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.R;

/** Holds the views of chat_choice_list, merged into ChatChoiceListView: the list of messages to choose from. */
public final class ChatChoiceListBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ChatChoiceListBinding(@NonNull ViewGroup rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChoiceListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.chat_choice_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatChoiceListBinding bind(@NonNull View rootView) {
    int id;
    // Only recycler_view is looked up; if it is absent the labeled block is left and the
    // NullPointerException names that id.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs a ViewGroup root; inflate always passes one, but bind called with a plain
      // View would fail here with a ClassCastException.
      return new ChatChoiceListBinding((ViewGroup) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
