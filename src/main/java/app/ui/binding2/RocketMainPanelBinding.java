/*
 * Holds the rocket main panel's views: two close buttons, the background and rocket images, two
 * AnimView effect layers, the tabs list, the top-three row, the action buttons, and two nested
 * bindings for the energy and award sections. inflate creates the layout and passes it to bind.
 * bind walks the children in one fixed order and turns the two section roots into
 * RocketEnergyBinding and RewardPanelBinding through their own bind methods. The first child that
 * is not found stops the walk, and its id goes into a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.RewardPanelBinding;
import app.ui.binding2.RocketEnergyBinding;
import com.tencent.qgame.animplayer.AnimView;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.dialog_rocket_main_panel. */
public final class RocketMainPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final AnimView bgEffectView;

  @NonNull
  public final ImageView rocketIv;

  @NonNull
  public final AnimView rocketEffectView;

  @NonNull
  public final RecyclerView rvRocketTabs;

  /**
   * This is the energy section's binding, not a view, so its views are reached as
   * layoutEnergy.tvHour and so on. Its root is the view found under layout_energy.
   */
  @NonNull
  public final RocketEnergyBinding layoutEnergy;

  @NonNull
  public final LinearLayout layoutTop3;

  @NonNull
  public final TextView btnRocketKing;

  @NonNull
  public final TextView btnRocketKingExtra;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnRule;

  /**
   * The award section's binding, built by RewardPanelBinding.bind from the view found under
   * layout_award.
   */
  @NonNull
  public final RewardPanelBinding layoutAward;

  @NonNull
  public final TextView btnCloseBottom;

  private RocketMainPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull ImageView ivBg, @NonNull ImageView ivBottomBg, @NonNull AnimView bgEffectView, @NonNull ImageView rocketIv, @NonNull AnimView rocketEffectView, @NonNull RecyclerView rvRocketTabs, @NonNull RocketEnergyBinding layoutEnergy, @NonNull LinearLayout layoutTop3, @NonNull TextView btnRocketKing, @NonNull TextView btnRocketKingExtra, @NonNull TextView btnRecord, @NonNull TextView btnRule, @NonNull RewardPanelBinding layoutAward, @NonNull TextView btnCloseBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBg = ivBg;
    this.ivBottomBg = ivBottomBg;
    this.bgEffectView = bgEffectView;
    this.rocketIv = rocketIv;
    this.rocketEffectView = rocketEffectView;
    this.rvRocketTabs = rvRocketTabs;
    this.layoutEnergy = layoutEnergy;
    this.layoutTop3 = layoutTop3;
    this.btnRocketKing = btnRocketKing;
    this.btnRocketKingExtra = btnRocketKingExtra;
    this.btnRecord = btnRecord;
    this.btnRule = btnRule;
    this.layoutAward = layoutAward;
    this.btnCloseBottom = btnCloseBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attach false, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketMainPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the panel's own LinearLayout root; it is added to
    // the parent separately, and only when asked.
    View root = inflater.inflate(R.layout.dialog_rocket_main_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketMainPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the absent child. The
    // lookup order decides which id is reported: with both btn_rule and btn_close_bottom gone,
    // btn_rule is the one named.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.bg_effect_view;
      AnimView bgEffectView = ViewBindings.findChildViewById(rootView, id);
      if (bgEffectView == null) {
        break missingId;
      }

      id = R.id.rocket_iv;
      ImageView rocketIv = ViewBindings.findChildViewById(rootView, id);
      if (rocketIv == null) {
        break missingId;
      }

      id = R.id.rocket_effect_view;
      AnimView rocketEffectView = ViewBindings.findChildViewById(rootView, id);
      if (rocketEffectView == null) {
        break missingId;
      }

      id = R.id.rv_rocket_tabs;
      RecyclerView rvRocketTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvRocketTabs == null) {
        break missingId;
      }

      // The section root is found as a plain View, since only its presence is checked here; its
      // own children are resolved by RocketEnergyBinding.bind.
      id = R.id.layout_energy;
      View layoutEnergy_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnergy_ == null) {
        break missingId;
      }
      // If a view inside the energy section is missing, this call throws its own
      // NullPointerException, and the lookups after it never run.
      RocketEnergyBinding layoutEnergy = RocketEnergyBinding.bind(layoutEnergy_);

      id = R.id.layout_top3;
      LinearLayout layoutTop3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop3 == null) {
        break missingId;
      }

      id = R.id.btn_rocket_king;
      TextView btnRocketKing = ViewBindings.findChildViewById(rootView, id);
      if (btnRocketKing == null) {
        break missingId;
      }

      id = R.id.btn_rocket_king_extra;
      TextView btnRocketKingExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnRocketKingExtra == null) {
        break missingId;
      }

      id = R.id.btn_record;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.layout_award;
      View layoutAward_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward_ == null) {
        break missingId;
      }
      // Converts the award section the same way the energy section is converted above.
      RewardPanelBinding layoutAward = RewardPanelBinding.bind(layoutAward_);

      id = R.id.btn_close_bottom;
      TextView btnCloseBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBottom == null) {
        break missingId;
      }

      // All sixteen fields are filled here. The root is cast to LinearLayout, so a root of any
      // other type throws ClassCastException.
      return new RocketMainPanelBinding((LinearLayout) rootView, btnClose, ivBg, ivBottomBg, bgEffectView, rocketIv, rocketEffectView, rvRocketTabs, layoutEnergy, layoutTop3, btnRocketKing, btnRocketKingExtra, btnRecord, btnRule, layoutAward, btnCloseBottom);
    }
    // This is reached only after a break; getResourceName gives the readable name of the id
    // recorded at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
