/*
 * Binds a tab strip holding two tab item views, one for comments and one for likes, under a
 * LinearLayoutCompat root. inflate loads the layout against an optional parent and passes the root
 * to bind. bind finds the comment tab, then the like tab, and returns the holder or throws naming
 * the id it could not find.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.moment.R;
import com.lanlatix.weparty.moment.widget.MomentTabItemView;

public final class LayoutMomentTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Both tabs share one custom view type, so their distinct ids are the only thing that tells them
   * apart.
   */
  @NonNull
  public final MomentTabItemView mvComment;

  @NonNull
  public final MomentTabItemView mvLike;

  private LayoutMomentTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MomentTabItemView mvComment, @NonNull MomentTabItemView mvLike) {
    this.rootView = rootView;
    this.mvComment = mvComment;
    this.mvLike = mvLike;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView runs only when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mv_comment;
      MomentTabItemView mvComment = ViewBindings.findChildViewById(rootView, id);
      if (mvComment == null) {
        break missingId;
      }

      id = R.id.mv_like;
      MomentTabItemView mvLike = ViewBindings.findChildViewById(rootView, id);
      if (mvLike == null) {
        break missingId;
      }

      // Reached only when both tabs were found; the cast assumes a LinearLayoutCompat root.
      return new LayoutMomentTabBinding((LinearLayoutCompat) rootView, mvComment, mvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
