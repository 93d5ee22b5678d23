/*
 * Holds the medal image and season text of the layout_family_medal_view layout with its root, so
 * callers reach them as fields; inflate builds the layout and bind looks each view up once,
 * throwing when one is absent.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.family.R;

/** Binds layout_family_medal_view, a family's season medal and its season. */
public final class FamilyMedalViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView medalIv;

  @NonNull
  public final AppCompatTextView seasonText;

  private FamilyMedalViewBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView medalIv, @NonNull AppCompatTextView seasonText) {
    this.rootView = rootView;
    this.medalIv = medalIv;
    this.seasonText = seasonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMedalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params; attaching follows, needing a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_family_medal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMedalViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view not found;
    // medal_iv is checked before season_text, so with both missing only medal_iv is reported.
    missingId: {
      id = R.id.medal_iv;
      NetworkImageView medalIv = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (medalIv == null) {
        break missingId;
      }

      id = R.id.season_text;
      AppCompatTextView seasonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (seasonText == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a ConstraintLayout for the cast.
      return new FamilyMedalViewBinding((ConstraintLayout) rootView, medalIv, seasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
