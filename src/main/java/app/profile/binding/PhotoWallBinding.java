/*
 * Gives typed access to layout_profile_photo_wall: a FixDragLayout root holding a RecyclerView of
 * photos, a title text and a separate view for title clicks. inflate builds the tree and calls
 * bind. bind checks rv_photo, title_click_area and tv_title in that order and creates the holder
 * only once all three resolve.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.widget.FixDragLayout;
import com.lanlatix.weparty.profile.R;

public final class PhotoWallBinding implements ViewBinding {
  /**
   * The root is a FixDragLayout, not a ConstraintLayout, so getRoot returns that type directly.
   */
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final View titleClickArea;

  @NonNull
  public final BaseTextView title;

  private PhotoWallBinding(@NonNull FixDragLayout rootView, @NonNull RecyclerView photoList,
      @NonNull View titleClickArea, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.photoList = photoList;
    this.titleClickArea = titleClickArea;
    this.title = title;
  }

  @Override
  @NonNull
  public FixDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true the code calls addView on parent, which
    // therefore must not be null.
    View root = inflater.inflate(R.layout.layout_profile_photo_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_photo;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.title_click_area;
      // titleClickArea is a plain View, so any view class with this id is accepted.
      View titleClickArea = ViewBindings.findChildViewById(rootView, id);
      if (titleClickArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FixDragLayout fails with ClassCastException if the layout's root is another
      // class.
      return new PhotoWallBinding((FixDragLayout) rootView, photoList, titleClickArea, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
