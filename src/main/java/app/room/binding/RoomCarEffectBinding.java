/*
 * Binds the room layout: background, top bar texts and buttons, three fragment container slots,
 * effect and SVGA views, test widgets, and two nested bindings. bind looks up each ID in one fixed
 * sequence inside a labeled block and builds the nested bindings partway through that sequence. It
 * constructs the instance only once every lookup has succeeded. An absent ID ends the sequence and
 * is reported by resource name through a NullPointerException, while failures inside the nested
 * bindings are thrown by those classes instead.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout;
import com.lanlatix.weparty.room.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Holds typed references to every view in the room layout that has an ID. bind finds them all
 * once, so none is null afterwards. eldeViaButton and roomActivityTimer are bindings of included
 * layouts, not views.
 */
public final class RoomCarEffectBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, only cast, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EffectView carEffectView;

  @NonNull
  public final LinearLayoutCompat clTest;

  @NonNull
  public final AppCompatImageView exitBtn;

  /**
   * Looked up by the fl_mic_grab ID, not by an ID matching this field's name.
   */
  @NonNull
  public final FrameLayout flEldeVia;

  @NonNull
  public final ConstraintLayout flowLightUserInfoView;

  @NonNull
  public final LinearLayout flowViewSpace;

  @NonNull
  public final FragmentContainerView idRoomBottomBar;

  @NonNull
  public final FragmentContainerView idRoomChatMessage;

  @NonNull
  public final FragmentContainerView idRoomMicSeat;

  @NonNull
  public final AppCompatImageView ivOnline;

  @NonNull
  public final AppCompatImageView ivSingerLight;

  /**
   * Built by EldeViaBinding.bind from the view with ID layout_mic_grab_button.
   */
  @NonNull
  public final EldeViaBinding eldeViaButton;

  /**
   * Built by RoomActivityTimerBinding.bind from the view with ID room_activity_timer.
   */
  @NonNull
  public final RoomActivityTimerBinding roomActivityTimer;

  @NonNull
  public final AppCompatImageView roomBg;

  @NonNull
  public final AppCompatImageView ruleBtn;

  @NonNull
  public final SendGiftNoticeLayout sendGiftNoticeView;

  @NonNull
  public final WenextSvgaView svgaEvaluateResult;

  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final AppCompatTextView tvOnline;

  @NonNull
  public final AppCompatTextView tvRoomId;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final AppCompatTextView tvTest2;

  @NonNull
  public final AppCompatTextView tvTestToggle;

  /**
   * Parameter order must match the argument order of the single call in bind. Many parameters
   * share a type, so swapping two same-typed views would still compile.
   */
  private RoomCarEffectBinding(@NonNull ConstraintLayout rootView, @NonNull EffectView carEffectView,
      @NonNull LinearLayoutCompat clTest, @NonNull AppCompatImageView exitBtn,
      @NonNull FrameLayout flEldeVia, @NonNull ConstraintLayout flowLightUserInfoView,
      @NonNull LinearLayout flowViewSpace, @NonNull FragmentContainerView idRoomBottomBar,
      @NonNull FragmentContainerView idRoomChatMessage, @NonNull FragmentContainerView idRoomMicSeat,
      @NonNull AppCompatImageView ivOnline, @NonNull AppCompatImageView ivSingerLight,
      @NonNull EldeViaBinding eldeViaButton, @NonNull RoomActivityTimerBinding roomActivityTimer,
      @NonNull AppCompatImageView roomBg, @NonNull AppCompatImageView ruleBtn,
      @NonNull SendGiftNoticeLayout sendGiftNoticeView,
      @NonNull WenextSvgaView svgaEvaluateResult, @NonNull ConstraintLayout topBarLayout,
      @NonNull AppCompatTextView tvOnline, @NonNull AppCompatTextView tvRoomId,
      @NonNull AppCompatTextView tvTest, @NonNull AppCompatTextView tvTest2,
      @NonNull AppCompatTextView tvTestToggle) {
    this.rootView = rootView;
    this.carEffectView = carEffectView;
    this.clTest = clTest;
    this.exitBtn = exitBtn;
    this.flEldeVia = flEldeVia;
    this.flowLightUserInfoView = flowLightUserInfoView;
    this.flowViewSpace = flowViewSpace;
    this.idRoomBottomBar = idRoomBottomBar;
    this.idRoomChatMessage = idRoomChatMessage;
    this.idRoomMicSeat = idRoomMicSeat;
    this.ivOnline = ivOnline;
    this.ivSingerLight = ivSingerLight;
    this.eldeViaButton = eldeViaButton;
    this.roomActivityTimer = roomActivityTimer;
    this.roomBg = roomBg;
    this.ruleBtn = ruleBtn;
    this.sendGiftNoticeView = sendGiftNoticeView;
    this.svgaEvaluateResult = svgaEvaluateResult;
    this.topBarLayout = topBarLayout;
    this.tvOnline = tvOnline;
    this.tvRoomId = tvRoomId;
    this.tvTest = tvTest;
    this.tvTest2 = tvTest2;
    this.tvTestToggle = tvTestToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: view is the already inflated root of the room layout. Each of its twenty-three
   * IDs costs one descendant search, done in the order below.
   */
  @NonNull
  public static RoomCarEffectBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the ID just missed. For
    // example, with iv_online absent, nine lookups succeed and the tenth breaks with id set to
    // iv_online. Nothing after it is attempted, including both nested bindings.
    missingId: {
      id = R.id.car_effect_view;
      EffectView carEffectView = ViewBindings.findChildViewById(view, id);
      if (carEffectView == null) {
        break missingId;
      }

      id = R.id.cl_test;
      LinearLayoutCompat clTest = ViewBindings.findChildViewById(view, id);
      if (clTest == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      AppCompatImageView exitBtn = ViewBindings.findChildViewById(view, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.fl_mic_grab;
      FrameLayout flEldeVia = ViewBindings.findChildViewById(view, id);
      if (flEldeVia == null) {
        break missingId;
      }

      id = R.id.flow_light_user_info_view;
      ConstraintLayout flowLightUserInfoView = ViewBindings.findChildViewById(view, id);
      if (flowLightUserInfoView == null) {
        break missingId;
      }

      id = R.id.flow_view_space;
      LinearLayout flowViewSpace = ViewBindings.findChildViewById(view, id);
      if (flowViewSpace == null) {
        break missingId;
      }

      // The three fragment container IDs are looked up back to back. Each must exist as a
      // FragmentContainerView, or the sequence stops here.
      id = R.id.id_room_bottom_bar;
      FragmentContainerView idRoomBottomBar = ViewBindings.findChildViewById(view, id);
      if (idRoomBottomBar == null) {
        break missingId;
      }

      id = R.id.id_room_chat_message;
      FragmentContainerView idRoomChatMessage = ViewBindings.findChildViewById(view, id);
      if (idRoomChatMessage == null) {
        break missingId;
      }

      id = R.id.id_room_mic_seat;
      FragmentContainerView idRoomMicSeat = ViewBindings.findChildViewById(view, id);
      if (idRoomMicSeat == null) {
        break missingId;
      }

      id = R.id.iv_online;
      AppCompatImageView ivOnline = ViewBindings.findChildViewById(view, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_singer_light;
      AppCompatImageView ivSingerLight = ViewBindings.findChildViewById(view, id);
      if (ivSingerLight == null) {
        break missingId;
      }

      // The included layout's root is found first as a plain View. A missing include is therefore
      // reported under this ID by the exception below, before EldeViaBinding checks its own
      // children.
      id = R.id.layout_mic_grab_button;
      View layoutEldeViaButton = ViewBindings.findChildViewById(view, id);
      if (layoutEldeViaButton == null) {
        break missingId;
      }
      // EldeViaBinding.bind runs its own required-view checks, so a missing ID inside the included
      // layout surfaces from there, not from this labeled block.
      EldeViaBinding eldeViaButton = EldeViaBinding.bind(layoutEldeViaButton);

      // If room_activity_timer is missing, the error names it, even though EldeViaBinding.bind
      // above has already run and succeeded.
      id = R.id.room_activity_timer;
      View roomActivityTimer = ViewBindings.findChildViewById(view, id);
      if (roomActivityTimer == null) {
        break missingId;
      }
      // The local is named binding_roomActivityTimer because roomActivityTimer already holds the
      // raw included View. The constructor receives the binding, not the View.
      RoomActivityTimerBinding binding_roomActivityTimer = RoomActivityTimerBinding.bind(roomActivityTimer);

      id = R.id.room_bg;
      AppCompatImageView roomBg = ViewBindings.findChildViewById(view, id);
      if (roomBg == null) {
        break missingId;
      }

      id = R.id.rule_btn;
      AppCompatImageView ruleBtn = ViewBindings.findChildViewById(view, id);
      if (ruleBtn == null) {
        break missingId;
      }

      id = R.id.send_gift_notice_view;
      SendGiftNoticeLayout sendGiftNoticeView = ViewBindings.findChildViewById(view, id);
      if (sendGiftNoticeView == null) {
        break missingId;
      }

      id = R.id.svga_evaluate_result;
      WenextSvgaView svgaEvaluateResult = ViewBindings.findChildViewById(view, id);
      if (svgaEvaluateResult == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(view, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_online;
      AppCompatTextView tvOnline = ViewBindings.findChildViewById(view, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      AppCompatTextView tvRoomId = ViewBindings.findChildViewById(view, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(view, id);
      if (tvTest == null) {
        break missingId;
      }

      // The ID is tv_test_2 with an underscore before the digit, while the field drops it as
      // tvTest2.
      id = R.id.tv_test_2;
      AppCompatTextView tvTest2 = ViewBindings.findChildViewById(view, id);
      if (tvTest2 == null) {
        break missingId;
      }

      id = R.id.tv_test_toggle;
      AppCompatTextView tvTestToggle = ViewBindings.findChildViewById(view, id);
      if (tvTestToggle == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ConstraintLayout is detected only after
      // all twenty-three lookups and both nested binds have run. It then shows up as
      // ClassCastException rather than the missing-ID message.
      return new RoomCarEffectBinding((ConstraintLayout) view, carEffectView, clTest, exitBtn,
          flEldeVia, flowLightUserInfoView, flowViewSpace, idRoomBottomBar, idRoomChatMessage,
          idRoomMicSeat, ivOnline, ivSingerLight, eldeViaButton, binding_roomActivityTimer,
          roomBg, ruleBtn, sendGiftNoticeView, svgaEvaluateResult, topBarLayout, tvOnline,
          tvRoomId, tvTest, tvTest2, tvTestToggle);
    }
    // Only the one ID that ended the sequence is reported. If several are absent, fixing this one
    // reveals the next on the following run.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
