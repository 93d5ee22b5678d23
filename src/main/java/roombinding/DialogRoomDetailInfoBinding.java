/*
 * Binds dialog_room_detail_info's views; there is no inflate here, so callers inflate the layout
 * and pass its root to bind. bind checks the three required children in order and throws naming
 * the first one absent; the room head is an included layout that gets its own
 * FollowRoomItemBinding.
 */
package roombinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.room.binding.FollowRoomItemBinding;
import com.lanlatix.weparty.commonui.widget.CommonTabLayout;
import com.lanlatix.weparty.room.R;

/**
 * Binding of dialog_room_detail_info.xml, the room info panel: the room's head (its cover, name,
 * id, follow and report), the tabs and their pages.
 */
public final class DialogRoomDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FollowRoomItemBinding layoutRoomInfo;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private DialogRoomDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FollowRoomItemBinding layoutRoomInfo, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.layoutRoomInfo = layoutRoomInfo;
    this.commonTabLayout = commonTabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_room_info;
      // Found as a plain View because it is the root of an included layout, whose own views are
      // bound by FollowRoomItemBinding.bind below.
      View layoutRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomInfo == null) {
        break missingId;
      }

      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the nested binding is built only after all
      // three lookups passed.
      return new DialogRoomDetailInfoBinding((LinearLayout) rootView,
          FollowRoomItemBinding.bind(layoutRoomInfo), commonTabLayout, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
