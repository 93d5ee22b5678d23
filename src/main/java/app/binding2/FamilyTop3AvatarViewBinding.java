package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

/**
 * A view binding for the layout file {@code R.layout.view_family_top3_avatar_view}.
 */
public final class FamilyTop3AvatarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AvatarView avatar1;

  @NonNull
  public final AvatarView avatar2;

  @NonNull
  public final AvatarView avatar3;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView moreButton;

  private FamilyTop3AvatarViewBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avatar1,
      @NonNull AvatarView avatar2, @NonNull AvatarView avatar3, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView moreButton) {
    this.root = root;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.layout = layout;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the specified {@code parent}.
   *
   * <p>Note that the root of the new view hierarchy will <b>not</b> be attached to the parent. This will
   * occur only if {@code attachToParent} is specified to be {@code true}.</p>
   *
   * @param inflater The layout inflater to use to process the layout.
   * @param parent Optional parent to be used for the inflated view hierarchy.
   * @param attachToParent Determines whether the new view hierarchy should be attached to the parent.
   */
  @NonNull
  public static FamilyTop3AvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without adding it. The root is attached by
    // addView alone, which throws on a null parent.
    View root = inflater.inflate(R.layout.view_family_top3_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTop3AvatarViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the view that was absent.
    int id;
    missingId: {
      // Avatars are checked in order 1, 2, 3. If several are missing, only the first of them is
      // reported.
      id = R.id.avatar1;
      AvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      AvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      AvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      // This is the root itself, so layout and root always refer to the same view. It needs no
      // lookup and can never be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.btn_more;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      return new FamilyTop3AvatarViewBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3,
          layout, moreButton);
    }
    // Reached only through a break. For example, with avatar1 found and avatar2 absent, id is
    // R.id.avatar2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
