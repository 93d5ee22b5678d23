/*
 * Gives typed access to the single network image of one level icon in the medal page's level list.
 * inflate creates the item without attaching it, optionally adds it to the given parent, and calls
 * bind. bind needs only iv_sub_medal_ic and throws a NullPointerException with that resource name
 * if it is absent.
 */
package medal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.medal.R;

/**
 * Binding for medal_tab_list_sub_level: one level icon of the medal page's curved level list.
 */
public final class MedalTabListSubLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivSubMedalIc;

  private MedalTabListSubLevelBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivSubMedalIc) {
    this.rootView = rootView;
    this.ivSubMedalIc = ivSubMedalIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalTabListSubLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalTabListSubLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medal_tab_list_sub_level, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalTabListSubLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, the labeled block has one exit: either the image is found and the
      // binding is returned, or the throw below names iv_sub_medal_ic.
      id = R.id.iv_sub_medal_ic;
      // A view of another class under this id throws ClassCastException when it is assigned here.
      NetworkImageView ivSubMedalIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSubMedalIc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new MedalTabListSubLevelBinding((ConstraintLayout) rootView, ivSubMedalIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
