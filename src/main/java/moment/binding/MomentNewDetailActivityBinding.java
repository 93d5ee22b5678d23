/*
 * Binds the new moment detail screen. The one-argument inflate delegates to the three-argument
 * form with no parent, which expands R.layout.activity_moment_new_detail and passes the root to
 * bind. bind looks up fifteen children in a fixed order, including the app bar, input area, gift
 * effect views, tab view, top bar and ViewPager2, and wraps them with the ConstraintLayout root.
 * One child, moment_detail, is not kept as a view but handed to MomentContentBinding.bind, so this
 * binding holds a nested content binding. A missing id at either level ends binding with a
 * NullPointerException.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.weparty.commonui.text.DataBindingSpanEditText;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout;
import com.lanlatix.weparty.module.gift.view.SendGiftComboView;
import com.lanlatix.weparty.moment.R;
import com.lanlatix.weparty.moment.effect.StaticGiftEffectLayout;
import com.lanlatix.weparty.moment.widget.MomentDetailTabView;
import com.google.android.material.appbar.AppBarLayout;

public final class MomentNewDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DataBindingSpanEditText editText;

  @NonNull
  public final EffectView giftEffectView;

  @NonNull
  public final ConstraintLayout inputContainer;

  /**
   * Holds the nested binding for the moment_detail child, not the view itself; the view is reached
   * through momentDetail.getRoot().
   */
  @NonNull
  public final MomentContentBinding momentDetail;

  @NonNull
  public final MomentDetailTabView momentTab;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final SendGiftComboView sendGiftComboView;

  @NonNull
  public final SendGiftNoticeLayout sendGiftNoticeView;

  @NonNull
  public final StaticGiftEffectLayout staticGiftEffectView;

  @NonNull
  public final CommonTopBar topBar;

  /**
   * Looked up as a plain View, so any view class under top_view satisfies bind.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 viewPager;

  private MomentNewDetailActivityBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout bottomContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull DataBindingSpanEditText editText,
      @NonNull EffectView giftEffectView, @NonNull ConstraintLayout inputContainer,
      @NonNull MomentContentBinding momentDetail, @NonNull MomentDetailTabView momentTab,
      @NonNull AppCompatImageView sendButton, @NonNull SendGiftComboView sendGiftComboView,
      @NonNull SendGiftNoticeLayout sendGiftNoticeView,
      @NonNull StaticGiftEffectLayout staticGiftEffectView, @NonNull CommonTopBar topBar,
      @NonNull View topView, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.coordinator = coordinator;
    this.editText = editText;
    this.giftEffectView = giftEffectView;
    this.inputContainer = inputContainer;
    this.momentDetail = momentDetail;
    this.momentTab = momentTab;
    this.sendButton = sendButton;
    this.sendGiftComboView = sendGiftComboView;
    this.sendGiftNoticeView = sendGiftNoticeView;
    this.staticGiftEffectView = staticGiftEffectView;
    this.topBar = topBar;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentNewDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's layout_
    // attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentNewDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the screen root rather than parent. The
    // manual addView then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentNewDetailActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      // id is updated before every lookup, so the error names the first of the fifteen ids that is
      // absent. For example, a layout missing only send_btn fails with send_btn after momentTab
      // has already been found.
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edit_text;
      DataBindingSpanEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gift_effect_view;
      EffectView giftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectView == null) {
        break missingId;
      }

      id = R.id.input_cl;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.moment_detail;
      // Found as a plain View because only its children are bound, by the nested binding below.
      View momentDetail = ViewBindings.findChildViewById(rootView, id);
      if (momentDetail == null) {
        break missingId;
      }
      // MomentContentBinding.bind does its own six lookups under this child and throws its own
      // missing-view error. That happens before momentTab and later ids are checked, so a missing
      // id inside the content block is reported even if later screen views are also missing.
      MomentContentBinding binding_momentDetail = MomentContentBinding.bind(momentDetail);

      id = R.id.momentTab;
      MomentDetailTabView momentTab = ViewBindings.findChildViewById(rootView, id);
      if (momentTab == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_gift_combo_view;
      SendGiftComboView sendGiftComboView = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftComboView == null) {
        break missingId;
      }

      id = R.id.send_gift_notice_view;
      SendGiftNoticeLayout sendGiftNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftNoticeView == null) {
        break missingId;
      }

      id = R.id.static_gift_effect_view;
      StaticGiftEffectLayout staticGiftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (staticGiftEffectView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // viewPager is checked last. If it alone is absent, all fourteen earlier views and the
      // nested content binding are already resolved when the error is thrown.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only after every child lookup has passed.
      return new MomentNewDetailActivityBinding((ConstraintLayout) rootView, appBar,
          bottomContainer, coordinator, editText, giftEffectView, inputContainer,
          binding_momentDetail, momentTab, sendButton, sendGiftComboView, sendGiftNoticeView,
          staticGiftEffectView, topBar, topView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
