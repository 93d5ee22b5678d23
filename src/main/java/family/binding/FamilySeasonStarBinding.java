/*
 * Holds one season star card: the member's avatar image, the view around it, the member's name and
 * the star's title. inflate creates the card from its layout and passes it to bind. bind finds the
 * four children in order and throws naming the first one absent, and the fields then stay fixed
 * for that card.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.family.R;

/** Binds item_family_season_star, one star of the family's season (its kind, its member). */
public final class FamilySeasonStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView avatarIv;

  /**
   * avatarFrame is kept as a plain View, so only View methods are available on it without a
   * further cast.
   */
  @NonNull
  public final View avatarFrame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  private FamilySeasonStarBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView avatarIv, @NonNull View avatarFrame, @NonNull TextView nameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarFrame = avatarFrame;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySeasonStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the card layout params for that parent; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_family_season_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySeasonStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      NetworkImageView avatarIv = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      // The cast to View holds for any found view, so here only a null result ends the lookup.
      View avatarFrame = (View) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when the first three views were found; if tv_title is absent, id still holds
      // R.id.tv_title for the message.
      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The card's top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FamilySeasonStarBinding((ConstraintLayout) rootView, avatarIv, avatarFrame, nameText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
