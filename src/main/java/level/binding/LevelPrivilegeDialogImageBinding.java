/*
 * Binds the privilege dialog image item. inflate creates
 * R.layout.item_level_privilege_dialog_image and passes its root to bind, which finds the top
 * guideline, the image and its description text by id and stores them in final fields. If any of
 * the three is absent, bind throws a NullPointerException naming the first missing one, in the
 * order guideline, image, text.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.level.R;

public final class LevelPrivilegeDialogImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so it is found by id like the other children even though it serves only
   * as a ConstraintLayout positioning helper.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvImageDesc;

  private LevelPrivilegeDialogImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvImageDesc) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.ivImage = ivImage;
    this.tvImageDesc = tvImageDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelPrivilegeDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true the root is added by
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_level_privilege_dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelPrivilegeDialogImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_image_desc;
      AppCompatTextView tvImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDesc == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or this throws a
      // ClassCastException.
      return new LevelPrivilegeDialogImageBinding((ConstraintLayout) rootView, guidelineTop,
          ivImage, tvImageDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
