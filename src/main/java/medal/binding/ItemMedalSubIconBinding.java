/*
 * Gives typed access to one level icon of a medal group and to the background view that marks the
 * selected level. inflate builds the row without attaching it, optionally adds it to the parent,
 * and then binds it. bind finds the two children in a fixed order and throws a
 * NullPointerException that names the first missing id.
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
 * Binding for item_medal_sub_icon: one level of a medal group, with the background that marks the selected one.
 */
public final class ItemMedalSubIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under medal_selected_bg satisfies it.
   */
  @NonNull
  public final View medalSelectedBg;

  @NonNull
  public final NetworkImageView ivSubMedalIc;

  private ItemMedalSubIconBinding(@NonNull ConstraintLayout rootView, @NonNull View medalSelectedBg, @NonNull NetworkImageView ivSubMedalIc) {
    this.rootView = rootView;
    this.medalSelectedBg = medalSelectedBg;
    this.ivSubMedalIc = ivSubMedalIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalSubIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalSubIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal_sub_icon, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalSubIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the throw after the labeled block reports the id
      // that was not found.
      id = R.id.medal_selected_bg;
      View medalSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (medalSelectedBg == null) {
        break missingId;
      }

      id = R.id.iv_sub_medal_ic;
      // The lookup is generic, so a view of another class under iv_sub_medal_ic throws
      // ClassCastException at this assignment.
      NetworkImageView ivSubMedalIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSubMedalIc == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a ConstraintLayout.
      return new ItemMedalSubIconBinding((ConstraintLayout) rootView, medalSelectedBg, ivSubMedalIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
