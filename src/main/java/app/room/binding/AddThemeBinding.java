/*
 * Holds typed references to a ConstraintLayout root and its one image child. The binding is built
 * either by inflating the item_add_theme layout through inflate, or by wrapping an existing view
 * through bind, which inflate itself calls.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.room.R;

/**
 * View Binding
 */
public final class AddThemeBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addIcon;

  private AddThemeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters.
    // Attachment is then done by hand, so a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_add_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_iv;
      AppCompatImageView addIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new AddThemeBinding((ConstraintLayout) rootView, addIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
