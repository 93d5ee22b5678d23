/*
 * Binds a layout_report_scene_item row with a single AppCompatTextView under a ConstraintLayout
 * root. inflate creates the row, and bind resolves tv_scene, returning the binding or throwing a
 * NullPointerException that names the ID when it is absent.
 */
package zalrirel.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.zalrirel.R;

public final class ReportSceneItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView sceneText;

  private ReportSceneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sceneText) {
    this.rootView = rootView;
    this.sceneText = sceneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_report_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSceneItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_scene;
      // With one required child, every missing-view message from this method names tv_scene.
      AppCompatTextView sceneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sceneText == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view message when tv_scene exists but
      // the root is not a ConstraintLayout.
      return new ReportSceneItemBinding((ConstraintLayout) rootView, sceneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
