/*
 * Wraps layout_member_search_empty, whose one required child is a CommonEmptyErrorView, in a
 * holder. inflate creates the layout and delegates to bind. bind looks the child up under the root
 * and either builds the holder or throws a NullPointerException carrying the resource name of
 * v_empty.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.room.R;

public final class MemberSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyErrorView vEmpty;

  private MemberSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyErrorView vEmpty) {
    this.rootView = rootView;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new view itself rather than parent. Attaching is
    // then done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_member_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberSearchEmptyBinding bind(@NonNull View rootView) {
    // A missing child leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.v_empty;
      CommonEmptyErrorView vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when v_empty was found, so vEmpty is never null in a built holder.
      return new MemberSearchEmptyBinding((ConstraintLayout) rootView, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
