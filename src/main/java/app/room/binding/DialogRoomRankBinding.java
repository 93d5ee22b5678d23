/*
 * Turns an already inflated room rank dialog view into typed fields for the tab strip, the pager
 * and the room's rank text. Only bind is offered, so the caller inflates the layout itself and
 * passes its root here. bind looks up the tabs, the pager and the rank text in that order and
 * throws on the first one absent, naming its resource.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.CommonHomeTabLayout;
import com.lanlatix.weparty.room.R;

/** The views of dialog_room_rank: the period tabs, their pages and the room's line (its place and coins). */
public final class DialogRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHomeTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView roomRankText;

  private DialogRoomRankBinding(@NonNull ConstraintLayout rootView, @NonNull CommonHomeTabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull AppCompatTextView roomRankText) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.roomRankText = roomRankText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRankBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it is the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tab_layout;
      CommonHomeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.room_rank_text;
      AppCompatTextView roomRankText = ViewBindings.findChildViewById(rootView, id);
      if (roomRankText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast to that type.
      return new DialogRoomRankBinding((ConstraintLayout) rootView, tabLayout, viewPager, roomRankText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
