/*
 * Binds the layout_show_nameplate_view layout: a ConstraintLayout root holding an ImageView ivDel
 * and a NamePlateView. The inflate overloads inflate that layout and pass the root to bind. bind
 * resolves iv_del, then nameplate, and throws on the first one missing.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.module.nameplate.view.NamePlateView;
import com.lanlatix.weparty.nameplate.R;

public final class NameplateViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final NamePlateView nameplate;

  private NameplateViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull NamePlateView nameplate) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.nameplate = nameplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Attaching, when requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_show_nameplate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameplateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If iv_del is missing, id stays R.id.iv_del and nameplate is never sought.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.nameplate;
      NamePlateView nameplate = (NamePlateView) ViewBindings.findChildViewById(rootView, id);
      if (nameplate == null) {
        break missingId;
      }

      // Both children were found. The root cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new NameplateViewBinding((ConstraintLayout) rootView, ivDel, nameplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
