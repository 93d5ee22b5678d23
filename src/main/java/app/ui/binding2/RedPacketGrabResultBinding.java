/*
 * Wraps the views of the activity_red_packet_grab_result layout in one object that holds a final,
 * typed reference to each one. inflate builds the view tree and hands its root to bind. bind looks
 * up the twelve required children by id in a fixed order. It returns a filled binding only when
 * every lookup succeeds, and otherwise throws an exception naming the first id it could not find.
 * Callers keep the binding and reach each view through its fields, and the top view through
 * getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.game.R;

/**
 * The private constructor means bind is the only way to get an instance, and every field is
 * assigned once and never changes after that.
 */
public final class RedPacketGrabResultBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the root given to bind; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backClickArea;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGrabCoin;

  @NonNull
  public final AvatarView ivSenderAvatar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat llReceiveNum;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final AppCompatTextView tvGrabDetail;

  @NonNull
  public final AppCompatTextView tvGrabNum;

  @NonNull
  public final AppCompatTextView tvRedPacketFrom;

  @NonNull
  public final View viewTopSpace;

  /**
   * Only stores the references; all lookups and checks have already happened in bind before this
   * runs.
   */
  private RedPacketGrabResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backClickArea, @NonNull ImageView ivArrow, @NonNull ImageView ivGrabCoin,
      @NonNull AvatarView ivSenderAvatar, @NonNull ImageView ivTopBg, @NonNull View line1,
      @NonNull LinearLayoutCompat llReceiveNum, @NonNull RecyclerView rvRecord,
      @NonNull AppCompatTextView tvGrabDetail, @NonNull AppCompatTextView tvGrabNum,
      @NonNull AppCompatTextView tvRedPacketFrom, @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.backClickArea = backClickArea;
    this.ivArrow = ivArrow;
    this.ivGrabCoin = ivGrabCoin;
    this.ivSenderAvatar = ivSenderAvatar;
    this.ivTopBg = ivTopBg;
    this.line1 = line1;
    this.llReceiveNum = llReceiveNum;
    this.rvRecord = rvRecord;
    this.tvGrabDetail = tvGrabDetail;
    this.tvGrabNum = tvGrabNum;
    this.tvRedPacketFrom = tvRedPacketFrom;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketGrabResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, so use the
    // three-argument form when the view will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketGrabResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; the parent is still passed so the root's layout parameters
    // are built for that container, and adding is done by hand below.
    View root = inflater.inflate(R.layout.activity_red_packet_grab_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static RedPacketGrabResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block is the single exit for a missing view: each failed lookup breaks out with
    // id still set to the id just tried, and only a run where all twelve lookups succeed reaches
    // the return inside.
    missingId: {
      id = R.id.back_click_area;
      // When several views are missing, the search stops at the first one in this order; for
      // example, if iv_arrow and rv_record are both absent, the message names only iv_arrow.
      View backClickArea = ViewBindings.findChildViewById(rootView, id);
      if (backClickArea == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_grab_coin;
      ImageView ivGrabCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGrabCoin == null) {
        break missingId;
      }

      id = R.id.iv_sender_avatar;
      AvatarView ivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_receive_num;
      LinearLayoutCompat llReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveNum == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_grab_detail;
      AppCompatTextView tvGrabDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabDetail == null) {
        break missingId;
      }

      id = R.id.tv_grab_num;
      AppCompatTextView tvGrabNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabNum == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_from;
      AppCompatTextView tvRedPacketFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketFrom == null) {
        break missingId;
      }

      id = R.id.view_top_space;
      View viewTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpace == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other type fails here with a
      // ClassCastException, even though every lookup has already succeeded.
      return new RedPacketGrabResultBinding((ConstraintLayout) rootView, backClickArea, ivArrow,
          ivGrabCoin, ivSenderAvatar, ivTopBg, line1, llReceiveNum, rvRecord, tvGrabDetail,
          tvGrabNum, tvRedPacketFrom, viewTopSpace);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
