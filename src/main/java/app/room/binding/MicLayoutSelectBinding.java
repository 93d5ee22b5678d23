/*
 * Binds a root that holds a RecyclerView and a title text. bind looks for mic_layout_select_rv
 * first and then room_mic_layout_select_title, and throws naming the first one absent before any
 * cast or construction happens.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class MicLayoutSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView layoutSelectRv;

  @NonNull
  public final AppCompatTextView title;

  private MicLayoutSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView layoutSelectRv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.layoutSelectRv = layoutSelectRv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicLayoutSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only two lookups, the reported id is mic_layout_select_rv whenever the list is missing,
    // and room_mic_layout_select_title only when the list is present but the title is not.
    missingId: {
      id = R.id.mic_layout_select_rv;
      RecyclerView layoutSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectRv == null) {
        break missingId;
      }

      id = R.id.room_mic_layout_select_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new MicLayoutSelectBinding((ConstraintLayout) rootView, layoutSelectRv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
