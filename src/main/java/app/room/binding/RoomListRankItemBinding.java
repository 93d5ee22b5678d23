/*
 * Collects the views of item_room_list_rank that callers work with: a ConstraintLayout root, seven
 * ConstraintLayout sections and three RankTopUserViewV2 views. inflate creates the row with the
 * parent's LayoutParams, adds it only on request, and passes it to bind. bind checks all ten child
 * ids in a fixed order and returns a holder only when each is present, so every public field is
 * non-null.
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
import com.lanlatix.weparty.module.rank.widget.RankTopUserViewV2;
import com.lanlatix.weparty.room.R;

/**
 * The views of item_room_list_rank (written from what its callers bind).
 */
public final class RoomListRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final ConstraintLayout clRankForRegion;

  @NonNull
  public final RankTopUserViewV2 rankTopUserView1;

  @NonNull
  public final RankTopUserViewV2 rankTopUserView2;

  @NonNull
  public final RankTopUserViewV2 rankTopUserView3;

  @NonNull
  public final ConstraintLayout clParty;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ConstraintLayout clStar;

  @NonNull
  public final ConstraintLayout clEldeViaEntrance;

  @NonNull
  public final ConstraintLayout clLudoEntrance;

  /**
   * Called only from bind after every lookup has succeeded; it stores the references and does no
   * checking of its own.
   */
  private RoomListRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRank, @NonNull ConstraintLayout clRankForRegion, @NonNull RankTopUserViewV2 rankTopUserView1, @NonNull RankTopUserViewV2 rankTopUserView2, @NonNull RankTopUserViewV2 rankTopUserView3, @NonNull ConstraintLayout clParty, @NonNull ConstraintLayout clGift, @NonNull ConstraintLayout clStar, @NonNull ConstraintLayout clEldeViaEntrance, @NonNull ConstraintLayout clLudoEntrance) {
    this.rootView = rootView;
    this.clRank = clRank;
    this.clRankForRegion = clRankForRegion;
    this.rankTopUserView1 = rankTopUserView1;
    this.rankTopUserView2 = rankTopUserView2;
    this.rankTopUserView3 = rankTopUserView3;
    this.clParty = clParty;
    this.clGift = clGift;
    this.clStar = clStar;
    this.clEldeViaEntrance = clEldeViaEntrance;
    this.clLudoEntrance = clLudoEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomListRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies LayoutParams; the addView below
    // attaches the row and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_list_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomListRankItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a break exits the block at the first null, so the
    // checks after it never run. For example, if cl_party is missing, cl_rank through
    // rank_top_user_view3 are found, id is left at cl_party, and cl_gift, cl_star and the two
    // entrance sections are not looked up.
    missingId: {
      id = R.id.cl_rank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.cl_rank_for_region;
      ConstraintLayout clRankForRegion = ViewBindings.findChildViewById(rootView, id);
      if (clRankForRegion == null) {
        break missingId;
      }

      id = R.id.rank_top_user_view1;
      RankTopUserViewV2 rankTopUserView1 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopUserView1 == null) {
        break missingId;
      }

      id = R.id.rank_top_user_view2;
      RankTopUserViewV2 rankTopUserView2 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopUserView2 == null) {
        break missingId;
      }

      id = R.id.rank_top_user_view3;
      RankTopUserViewV2 rankTopUserView3 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopUserView3 == null) {
        break missingId;
      }

      id = R.id.cl_party;
      ConstraintLayout clParty = ViewBindings.findChildViewById(rootView, id);
      if (clParty == null) {
        break missingId;
      }

      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.cl_star;
      ConstraintLayout clStar = ViewBindings.findChildViewById(rootView, id);
      if (clStar == null) {
        break missingId;
      }

      id = R.id.cl_elde_via_entrance;
      ConstraintLayout clEldeViaEntrance = ViewBindings.findChildViewById(rootView, id);
      if (clEldeViaEntrance == null) {
        break missingId;
      }

      id = R.id.cl_ludo_entrance;
      ConstraintLayout clLudoEntrance = ViewBindings.findChildViewById(rootView, id);
      if (clLudoEntrance == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; adding a view means a new
      // lookup step, field, constructor parameter and argument here.
      return new RoomListRankItemBinding((ConstraintLayout) rootView, clRank, clRankForRegion, rankTopUserView1, rankTopUserView2, rankTopUserView3, clParty, clGift, clStar, clEldeViaEntrance, clLudoEntrance);
    }
    // getResourceName turns the id left by the break into a package:id/entry name, so in the
    // example above the message ends in id/cl_party.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
