/*
 * Holds the image and text views of one entrance item, built either by inflating its layout or by
 * binding an existing root. inflate delegates to bind, which requires both views and a
 * ConstraintLayout root. The image lookup runs first, so when both views are absent the error
 * names the image view.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.room.R;

public final class EntranceToolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivEntrance;

  @NonNull
  public final BaseTextView tvEntrance;

  private EntranceToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivEntrance, @NonNull BaseTextView tvEntrance) {
    this.rootView = rootView;
    this.ivEntrance = ivEntrance;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntranceToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; the returned root has no
    // parent unless attachToParent is true and it is added below.
    View root = inflater.inflate(R.layout.item_room_activity_tool_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntranceToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_entrance;
      NetworkImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.tv_entrance;
      BaseTextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type ends in a
      // ClassCastException here rather than the missing-view error.
      return new EntranceToolBinding((ConstraintLayout) rootView, ivEntrance, tvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
