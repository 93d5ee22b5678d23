/*
 * Binds the layout_like_button layout, a background view and a like image, without a root of its
 * own. The single inflate adds the layout's children to parent and then binds against parent
 * itself. bind searches below the given view for both IDs and throws a NullPointerException naming
 * the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of layout_like_button, whose children are inflated straight into the caller's parent: the background and the like icon.
 */
public final class LikeButtonBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, that is the caller's parent, not a view
   * created from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final android.view.View bgView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLike;

  private LikeButtonBinding(@NonNull View rootView, @NonNull android.view.View bgView, @NonNull androidx.appcompat.widget.AppCompatImageView ivLike) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivLike = ivLike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate always attaches to parent, so parent must not be null. Its return
    // value is not needed because the children are found by searching parent.
    inflater.inflate(R.layout.layout_like_button, parent);
    // Binding against parent is what makes the just-added children findable, since the layout
    // brings no root view to search.
    return bind(parent);
  }

  @NonNull
  public static LikeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      android.view.View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_like;
      androidx.appcompat.widget.AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view containing both IDs can be
      // bound.
      return new LikeButtonBinding(rootView, bgView, ivLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
