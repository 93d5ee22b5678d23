/*
 * Binds one privileges preview item, whose ConstraintLayout root holds a NetworkImageView and a
 * text view for a privilege. inflate builds the layout and delegates to bind. bind resolves both
 * children in order and fills the public final fields through the private constructor. A missing
 * child throws a NullPointerException naming its resource.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.level.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LevelPreviewPrivilegesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivPrivilegeImg;

  @NonNull
  public final AppCompatTextView tvPrivilegeName;

  private LevelPreviewPrivilegesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivPrivilegeImg, @NonNull AppCompatTextView tvPrivilegeName) {
    this.rootView = rootView;
    this.ivPrivilegeImg = ivPrivilegeImg;
    this.tvPrivilegeName = tvPrivilegeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelPreviewPrivilegesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view. Attaching is done by hand below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_preview_privileges_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelPreviewPrivilegesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_privilege_img;
      // If the view found under this id is not a NetworkImageView, the cast fails with
      // ClassCastException rather than reaching the missing-id path.
      NetworkImageView ivPrivilegeImg = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeImg == null) {
        break missingId;
      }

      id = R.id.tv_privilege_name;
      AppCompatTextView tvPrivilegeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeName == null) {
        break missingId;
      }

      return new LevelPreviewPrivilegesItemBinding((ConstraintLayout) rootView, ivPrivilegeImg,
          tvPrivilegeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
