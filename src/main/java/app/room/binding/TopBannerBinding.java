/*
 * Inflates and binds a layout whose ConstraintLayout root contains a Banner, a plain View and an
 * image view. inflate always inflates detached and optionally attaches before calling bind. bind
 * resolves the three ids in order and throws with the resource name of the first one that is
 * absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.banner.Banner;
import com.lanlatix.weparty.room.R;

public final class TopBannerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Typed as plain View because no cast is applied in bind, so any view class with id
   * view_click_area satisfies it.
   */
  @NonNull
  public final View viewClickArea;

  @NonNull
  public final AppCompatImageView viewMore;

  private TopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull View viewClickArea, @NonNull AppCompatImageView viewMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.viewClickArea = viewClickArea;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView. Either way, the returned binding
    // wraps the inflated root, never the parent.
    View root = inflater.inflate(R.layout.item_room_list_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.view_click_area;
      View viewClickArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      id = R.id.view_more;
      AppCompatImageView viewMore = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new TopBannerBinding((ConstraintLayout) rootView, banner, viewClickArea, viewMore);
    }
    // Example: a layout that lacks view_more but has the other two reaches here with id equal to
    // R.id.view_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
