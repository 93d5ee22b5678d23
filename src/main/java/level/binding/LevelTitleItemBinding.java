/*
 * Wraps an existing title view. bind finds its tv_title child, casts the root to ConstraintLayout,
 * and throws a NullPointerException naming tv_title if that child is absent. There is no inflate
 * method, so this class cannot create views itself; LevelDetailGeneralListBinding, for one, calls
 * bind on its included title.
 */
package level.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.level.R;

public final class LevelTitleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView tvTitle;

  private LevelTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelTitleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // tv_title is the only required child, so it is the only id the error below can name.
      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LevelTitleItemBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
