/*
 * Binds item_explore_country_room_list, a ConstraintLayout root holding one ViewPager2 with id
 * vp_country_list. inflate creates the layout and passes its root to bind. bind checks that the
 * pager exists and throws with its resource name if not. Unlike the labeled-block style, the
 * single check here is a plain if.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.room.R;

/**
 * The views of item_explore_country_room_list: the pager of each country's room list in the explore
 * list.
 */
public final class ExploreCountryRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpCountryList;

  private ExploreCountryRoomListBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vpCountryList) {
    this.rootView = rootView;
    this.vpCountryList = vpCountryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreCountryRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root, not parent. The addView that
    // follows is the only attach step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_explore_country_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCountryRoomListBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so no ordering issue arises. A null result means no child of
    // rootView carries this id.
    int id = R.id.vp_country_list;
    ViewPager2 vpCountryList = ViewBindings.findChildViewById(rootView, id);
    if (vpCountryList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ExploreCountryRoomListBinding((ConstraintLayout) rootView, vpCountryList);
  }
}
