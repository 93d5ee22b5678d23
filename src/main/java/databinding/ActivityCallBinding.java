/*
 * Gives typed access to the call screen: a background image, a top bar with report and timer, two
 * included user layouts, label and topic areas, tips, four control icons and an effect view.
 * inflate builds the tree and passes the root to bind. bind looks up each view by id in the order
 * of the fields; for the two included layouts it also builds their nested bindings. Only when
 * every lookup succeeds does it call the private constructor, so all public fields are non-null.
 * The first failed lookup makes it throw instead.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** The call screen (activity_call). */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView bg;

  @NonNull
  public final android.view.View vTop;

  @NonNull
  public final android.widget.ImageView ivReport;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * This is a nested binding built from the view carrying the layout_self id; layoutPeer has the
   * same type, built from the layout_peer view.
   */
  @NonNull
  public final LayoutCallUserBinding layoutSelf;

  @NonNull
  public final LayoutCallUserBinding layoutPeer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLabel;

  @NonNull
  public final android.widget.TextView tvLabelTitle;

  @NonNull
  public final com.lanlatix.weparty.commonui.widget.tags.TagsLayout tagsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTopic;

  @NonNull
  public final android.widget.TextView tvTopic;

  @NonNull
  public final android.widget.TextView tvGiftTip;

  @NonNull
  public final android.widget.TextView tvLeaveTip;

  @NonNull
  public final android.widget.ImageView ivMic;

  @NonNull
  public final android.widget.ImageView ivSpeaker;

  @NonNull
  public final android.widget.ImageView ivEndCall;

  @NonNull
  public final android.widget.ImageView ivGift;

  @NonNull
  public final com.lanlatix.frame.effect.view.EffectView giftEffectView;

  /**
   * This constructor is private and called only by bind, after every argument has been checked for
   * null.
   */
  private ActivityCallBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.lanlatix.frame.image.view.NetworkImageView bg, @NonNull android.view.View vTop, @NonNull android.widget.ImageView ivReport, @NonNull android.widget.TextView tvTime, @NonNull LayoutCallUserBinding layoutSelf, @NonNull LayoutCallUserBinding layoutPeer, @NonNull androidx.constraintlayout.widget.ConstraintLayout clLabel, @NonNull android.widget.TextView tvLabelTitle, @NonNull com.lanlatix.weparty.commonui.widget.tags.TagsLayout tagsLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTopic, @NonNull android.widget.TextView tvTopic, @NonNull android.widget.TextView tvGiftTip, @NonNull android.widget.TextView tvLeaveTip, @NonNull android.widget.ImageView ivMic, @NonNull android.widget.ImageView ivSpeaker, @NonNull android.widget.ImageView ivEndCall, @NonNull android.widget.ImageView ivGift, @NonNull com.lanlatix.frame.effect.view.EffectView giftEffectView) {
    this.rootView = rootView;
    this.bg = bg;
    this.vTop = vTop;
    this.ivReport = ivReport;
    this.tvTime = tvTime;
    this.layoutSelf = layoutSelf;
    this.layoutPeer = layoutPeer;
    this.clLabel = clLabel;
    this.tvLabelTitle = tvLabelTitle;
    this.tagsLayout = tagsLayout;
    this.clTopic = clTopic;
    this.tvTopic = tvTopic;
    this.tvGiftTip = tvGiftTip;
    this.tvLeaveTip = tvLeaveTip;
    this.ivMic = ivMic;
    this.ivSpeaker = ivSpeaker;
    this.ivEndCall = ivEndCall;
    this.ivGift = ivGift;
    this.giftEffectView = giftEffectView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the root take layout parameters of the parent's type while staying
    // detached. addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    int id;
    // There are eighteen lookups in a fixed order, and each one that returns null breaks here with
    // id left on that view. Lookups after it never run, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.bg;
      com.lanlatix.frame.image.view.NetworkImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.v_top;
      android.view.View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.iv_report;
      android.widget.ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_time;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // An included layout is found by the id on its include, and the returned view is the root
      // that its nested binding is built from.
      id = R.id.layout_self;
      View layoutSelfView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, without going through
      // the missingId path below.
      LayoutCallUserBinding layoutSelf = LayoutCallUserBinding.bind(layoutSelfView);

      id = R.id.layout_peer;
      View layoutPeerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeerView == null) {
        break missingId;
      }
      // The peer binding runs its lookups from layoutPeerView, so it is built separately from
      // layoutSelf even though both have the same type.
      LayoutCallUserBinding layoutPeer = LayoutCallUserBinding.bind(layoutPeerView);

      id = R.id.cl_label;
      androidx.constraintlayout.widget.ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      android.widget.TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      com.lanlatix.weparty.commonui.widget.tags.TagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.cl_topic;
      androidx.constraintlayout.widget.ConstraintLayout clTopic = ViewBindings.findChildViewById(rootView, id);
      if (clTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      android.widget.TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_gift_tip;
      android.widget.TextView tvGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTip == null) {
        break missingId;
      }

      id = R.id.tv_leave_tip;
      android.widget.TextView tvLeaveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTip == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      android.widget.ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      android.widget.ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_end_call;
      android.widget.ImageView ivEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCall == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      android.widget.ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.gift_effect_view;
      com.lanlatix.frame.effect.view.EffectView giftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectView == null) {
        break missingId;
      }

      // Several arguments share a type, such as the TextViews, ImageViews and ConstraintLayouts,
      // so a swapped order would still compile. The order must follow the constructor's parameters
      // exactly. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCallBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bg, vTop, ivReport, tvTime, layoutSelf, layoutPeer, clLabel, tvLabelTitle, tagsLayout, clTopic, tvTopic, tvGiftTip, tvLeaveTip, ivMic, ivSpeaker, ivEndCall, ivGift, giftEffectView);
    }
    // The id here is whichever lookup failed. For example, if every view up to iv_speaker is found
    // and iv_mic is not, id is R.id.iv_mic, and getResourceName returns its package:id/iv_mic form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
