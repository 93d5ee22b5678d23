/*
 * Gives a rank page typed access to its date label and switch, the top bar view, the refresh
 * layout and the list. The caller inflates the page and hands its root to bind, the only factory
 * here. bind looks up the five views in the order label, switch, bar, refresh layout, list, and
 * throws on the first one absent, naming its resource.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of fragment_room_rank, a room's contribution board page: the period's label and its
 * switch, the bar that shows once the head is scrolled away, and the refreshable list.
 */
public final class FragmentRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView dateSwitch;

  /**
   * Held as a plain View, so a view of any type under that id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rankList;

  private FragmentRoomRankBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatImageView dateSwitch, @NonNull View topView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rankList) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dateSwitch = dateSwitch;
    this.topView = topView;
    this.refreshLayout = refreshLayout;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the block with id set to that view, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_switch;
      AppCompatImageView dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The list is looked up last, so when both it and an earlier view are absent, the error
      // names the earlier one.
      id = R.id.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the page's top element must be.
      return new FragmentRoomRankBinding((ConstraintLayout) rootView, dateText, dateSwitch, topView, refreshLayout, rankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
