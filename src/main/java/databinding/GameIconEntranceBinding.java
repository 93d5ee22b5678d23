/*
 * Binds a ConstraintLayout-rooted item holding an icon and a badge. inflate creates it without
 * attaching and hands the root to bind, which finds icon then badge by id and throws naming the
 * first one absent. Only the three-argument inflate is offered, so callers always state the parent
 * and whether to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

/**
 * Holds the views of item_game_icon_entrance: an entrance of the room's game banner by its icon,
 * with a badge.
 */
public final class GameIconEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView icon;

  /**
   * Held as a plain View, so any view class under the id badge is accepted.
   */
  @NonNull
  public final View badge;

  private GameIconEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView icon,
      @NonNull View badge) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameIconEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_icon_entrance, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameIconEntranceBinding bind(@NonNull View rootView) {
    int id;
    // If icon is absent, the message names icon even when badge is absent too, since lookups stop
    // at the first null.
    missingId: {
      id = R.id.icon;
      NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new GameIconEntranceBinding((ConstraintLayout) rootView, icon, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
