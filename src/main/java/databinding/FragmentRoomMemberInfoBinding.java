/*
 * Binds a member card's layout to typed fields. inflate builds it unattached and gives its root to
 * bind, which looks up 23 views by id in a fixed order. Four of them are wrapped at once in their
 * own binding classes; the other 19 are kept as found. The first null stops the search and becomes
 * an exception naming that id. On success all 23 results and the root go to the private
 * constructor, whose parameter order must match the call at the end of bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.room.binding.CoupleBinding;
import app.room.binding.MedalPanelBinding;
import app.room.binding.MicOperateLayoutBinding;
import app.room.binding.OperateLayoutBinding;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.level.view.VipLabelView;
import com.lanlatix.weparty.module.profile.view.MerchantLabelView;
import com.lanlatix.weparty.module.profile.view.UserIdView;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.widget.GenderAgeView;

/**
 * Holds the views of fragment_room_member_info: the room member card.
 */
public final class FragmentRoomMemberInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root of another type fails with ClassCastException at
   * the return in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view with id operate_layout; like the next three nested bindings, it is made inside
   * bind as soon as its view is found.
   */
  @NonNull
  public final OperateLayoutBinding operateLayout;

  @NonNull
  public final MicOperateLayoutBinding micOperateLayout;

  @NonNull
  public final CoupleBinding layoutAvatar;

  @NonNull
  public final MedalPanelBinding medalLayout;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final FrameLayout layoutBorder;

  /**
   * Held as a plain View, since bind asks for no narrower type for top_click_area.
   */
  @NonNull
  public final View topClickArea;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final GenderAgeView gender;

  @NonNull
  public final UserIdView shortId;

  @NonNull
  public final AppCompatImageView officialLabel;

  @NonNull
  public final UserLevelView levelView;

  /**
   * Looked up by s_vip_label; vipLabel below uses vip_label, a separate view.
   */
  @NonNull
  public final SVipLabelView sVipLabel;

  @NonNull
  public final VipLabelView vipLabel;

  @NonNull
  public final MerchantLabelView merchantLabel;

  /**
   * Found under iv_room_admin; officialLabel and reportIcon are also AppCompatImageViews, told
   * apart only by id.
   */
  @NonNull
  public final AppCompatImageView ivRoomAdmin;

  @NonNull
  public final AppCompatTextView countryText;

  @NonNull
  public final AppCompatTextView fansText;

  /**
   * A ConstraintLayout inside the root, found by cl_nameplate; clSendGift below is found the same
   * way.
   */
  @NonNull
  public final ConstraintLayout clNameplate;

  @NonNull
  public final AppCompatImageView reportIcon;

  @NonNull
  public final AppCompatTextView micOffBtn;

  @NonNull
  public final AppCompatTextView quitGameBtn;

  @NonNull
  public final ConstraintLayout clSendGift;

  /**
   * Arguments are stored in the order the fields are declared; a new view needs a field, a
   * parameter here and a matching argument in bind.
   */
  private FragmentRoomMemberInfoBinding(@NonNull ConstraintLayout rootView, @NonNull OperateLayoutBinding operateLayout, @NonNull MicOperateLayoutBinding micOperateLayout, @NonNull CoupleBinding layoutAvatar, @NonNull MedalPanelBinding medalLayout, @NonNull FrameLayout layoutBackground, @NonNull FrameLayout layoutBorder, @NonNull View topClickArea, @NonNull AppCompatTextView name, @NonNull GenderAgeView gender, @NonNull UserIdView shortId, @NonNull AppCompatImageView officialLabel, @NonNull UserLevelView levelView, @NonNull SVipLabelView sVipLabel, @NonNull VipLabelView vipLabel, @NonNull MerchantLabelView merchantLabel, @NonNull AppCompatImageView ivRoomAdmin, @NonNull AppCompatTextView countryText, @NonNull AppCompatTextView fansText, @NonNull ConstraintLayout clNameplate, @NonNull AppCompatImageView reportIcon, @NonNull AppCompatTextView micOffBtn, @NonNull AppCompatTextView quitGameBtn, @NonNull ConstraintLayout clSendGift) {
    this.rootView = rootView;
    this.operateLayout = operateLayout;
    this.micOperateLayout = micOperateLayout;
    this.layoutAvatar = layoutAvatar;
    this.medalLayout = medalLayout;
    this.layoutBackground = layoutBackground;
    this.layoutBorder = layoutBorder;
    this.topClickArea = topClickArea;
    this.name = name;
    this.gender = gender;
    this.shortId = shortId;
    this.officialLabel = officialLabel;
    this.levelView = levelView;
    this.sVipLabel = sVipLabel;
    this.vipLabel = vipLabel;
    this.merchantLabel = merchantLabel;
    this.ivRoomAdmin = ivRoomAdmin;
    this.countryText = countryText;
    this.fansText = fansText;
    this.clNameplate = clNameplate;
    this.reportIcon = reportIcon;
    this.micOffBtn = micOffBtn;
    this.quitGameBtn = quitGameBtn;
    this.clSendGift = clSendGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from one, so its own layout_width
    // and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root, not the parent, is what the inflater
    // returns and bind receives; when attachToParent is true, the parent must be non-null and gets
    // the view added afterwards.
    View root = inflater.inflate(R.layout.fragment_room_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMemberInfoBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // A break leaves this block with id naming the view just sought; the return at its end is the
    // only way out on success.
    missingId: {
      id = R.id.operate_layout;
      View operateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (operateLayoutView == null) {
        break missingId;
      }
      // Binding right away means a later failure, say cl_send_gift absent, throws after this
      // nested binding was already made; it is then dropped.
      OperateLayoutBinding operateLayout = OperateLayoutBinding.bind(operateLayoutView);

      id = R.id.mic_operate_layout;
      View micOperateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (micOperateLayoutView == null) {
        break missingId;
      }
      MicOperateLayoutBinding micOperateLayout = MicOperateLayoutBinding.bind(micOperateLayoutView);

      id = R.id.layout_avatar;
      View layoutAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarView == null) {
        break missingId;
      }
      CoupleBinding layoutAvatar = CoupleBinding.bind(layoutAvatarView);

      id = R.id.medal_layout;
      View medalLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (medalLayoutView == null) {
        break missingId;
      }
      MedalPanelBinding medalLayout = MedalPanelBinding.bind(medalLayoutView);

      // From here on each view is kept as found; only the four above were wrapped.
      id = R.id.layout_background;
      FrameLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layout_border;
      FrameLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.top_click_area;
      View topClickArea = ViewBindings.findChildViewById(rootView, id);
      if (topClickArea == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.gender;
      // findChildViewById is generic, so the type is checked at this assignment: a view of another
      // class under gender fails here with ClassCastException, not with the missing-view message.
      GenderAgeView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.short_id;
      UserIdView shortId = ViewBindings.findChildViewById(rootView, id);
      if (shortId == null) {
        break missingId;
      }

      id = R.id.official_label;
      AppCompatImageView officialLabel = ViewBindings.findChildViewById(rootView, id);
      if (officialLabel == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.s_vip_label;
      SVipLabelView sVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (sVipLabel == null) {
        break missingId;
      }

      id = R.id.vip_label;
      VipLabelView vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      id = R.id.merchant_label;
      MerchantLabelView merchantLabel = ViewBindings.findChildViewById(rootView, id);
      if (merchantLabel == null) {
        break missingId;
      }

      id = R.id.iv_room_admin;
      AppCompatImageView ivRoomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAdmin == null) {
        break missingId;
      }

      id = R.id.country_text;
      AppCompatTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.fans_text;
      AppCompatTextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.cl_nameplate;
      ConstraintLayout clNameplate = ViewBindings.findChildViewById(rootView, id);
      if (clNameplate == null) {
        break missingId;
      }

      id = R.id.report_icon;
      AppCompatImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.mic_off_btn;
      AppCompatTextView micOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (micOffBtn == null) {
        break missingId;
      }

      id = R.id.quit_game_btn;
      AppCompatTextView quitGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitGameBtn == null) {
        break missingId;
      }

      // Last of the 23 lookups; reaching the return below means every id was found.
      id = R.id.cl_send_gift;
      ConstraintLayout clSendGift = ViewBindings.findChildViewById(rootView, id);
      if (clSendGift == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup, so a wrong root type shows up only when all
      // children exist.
      return new FragmentRoomMemberInfoBinding((ConstraintLayout) rootView, operateLayout, micOperateLayout, layoutAvatar, medalLayout, layoutBackground, layoutBorder, topClickArea, name, gender, shortId, officialLabel, levelView, sVipLabel, vipLabel, merchantLabel, ivRoomAdmin, countryText, fansText, clNameplate, reportIcon, micOffBtn, quitGameBtn, clSendGift);
    }
    // Example: with quit_game_btn absent, id holds that id here and the message ends in
    // id/quit_game_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
