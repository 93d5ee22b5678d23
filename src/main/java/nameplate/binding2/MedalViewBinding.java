/*
 * Holds typed references to thirteen required child views under a ConstraintLayout root: image and
 * animation views, five AppCompatTextViews, two LinearLayout containers and a plain View. Only
 * bind is offered, so the caller inflates the layout and passes its root. bind checks each id in
 * turn and either returns a full binding or throws on the first id that is absent. All fields are
 * public and final, and the private constructor sets them once.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.module.nameplate.view.NamePlateView;
import com.lanlatix.weparty.nameplate.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MedalViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed NetworkImageView, and bind casts to that type, so a view of another class under light_bg
   * throws ClassCastException in bind.
   */
  @NonNull
  public final NetworkImageView lightBg;

  @NonNull
  public final NamePlateView medalEffectView;

  @NonNull
  public final WenextSvgaView medalLevelTagView;

  @NonNull
  public final AppCompatTextView medalName;

  @NonNull
  public final LinearLayout medalObtainedOperator;

  @NonNull
  public final AppCompatTextView medalObtainedOperatorTv;

  @NonNull
  public final LinearLayout medalReputationTagContainer;

  @NonNull
  public final AppCompatTextView medalReputationValueText;

  @NonNull
  public final AppCompatTextView medalSubDesc;

  @NonNull
  public final AppCompatTextView tvGetMedal;

  /**
   * Typed only as View, so bind applies no cast and accepts any view class that carries
   * view_close.
   */
  @NonNull
  public final View viewClose;

  @NonNull
  public final WenextSvgaView viewLight;

  @NonNull
  public final WenextSvgaView viewTitle;

  private MedalViewBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView lightBg,
      @NonNull NamePlateView medalEffectView, @NonNull WenextSvgaView medalLevelTagView,
      @NonNull AppCompatTextView medalName, @NonNull LinearLayout medalObtainedOperator,
      @NonNull AppCompatTextView medalObtainedOperatorTv,
      @NonNull LinearLayout medalReputationTagContainer,
      @NonNull AppCompatTextView medalReputationValueText, @NonNull AppCompatTextView medalSubDesc,
      @NonNull AppCompatTextView tvGetMedal, @NonNull View viewClose,
      @NonNull WenextSvgaView viewLight, @NonNull WenextSvgaView viewTitle) {
    this.rootView = rootView;
    this.lightBg = lightBg;
    this.medalEffectView = medalEffectView;
    this.medalLevelTagView = medalLevelTagView;
    this.medalName = medalName;
    this.medalObtainedOperator = medalObtainedOperator;
    this.medalObtainedOperatorTv = medalObtainedOperatorTv;
    this.medalReputationTagContainer = medalReputationTagContainer;
    this.medalReputationValueText = medalReputationValueText;
    this.medalSubDesc = medalSubDesc;
    this.tvGetMedal = tvGetMedal;
    this.viewClose = viewClose;
    this.viewLight = viewLight;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Has no inflate counterpart: the caller does the inflation and must pass the layout root
   * itself. bind searches for children beneath rootView and casts the root to ConstraintLayout.
   */
  @NonNull
  public static MedalViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each of the thirteen lookups, so it names the view just sought when
    // the block is left. For example, a missing medal_name leaves id equal to R.id.medal_name,
    // even though light_bg, medal_effect_view and medal_level_tag_view were found.
    missingId: {
      id = R.id.light_bg;
      NetworkImageView lightBg = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (lightBg == null) {
        break missingId;
      }

      id = R.id.medal_effect_view;
      NamePlateView medalEffectView = (NamePlateView) ViewBindings.findChildViewById(rootView, id);
      if (medalEffectView == null) {
        break missingId;
      }

      id = R.id.medal_level_tag_view;
      WenextSvgaView medalLevelTagView = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (medalLevelTagView == null) {
        break missingId;
      }

      id = R.id.medal_name;
      AppCompatTextView medalName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.medal_obtained_operator;
      LinearLayout medalObtainedOperator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedOperator == null) {
        break missingId;
      }

      id = R.id.medal_obtained_operator_tv;
      // Each cast is checked only at runtime. A view of another class under this id throws
      // ClassCastException rather than the missing-view NullPointerException.
      AppCompatTextView medalObtainedOperatorTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedOperatorTv == null) {
        break missingId;
      }

      id = R.id.medal_reputation_tag_container;
      LinearLayout medalReputationTagContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (medalReputationTagContainer == null) {
        break missingId;
      }

      id = R.id.medal_reputation_value_text;
      AppCompatTextView medalReputationValueText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (medalReputationValueText == null) {
        break missingId;
      }

      id = R.id.medal_sub_desc;
      AppCompatTextView medalSubDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (medalSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_medal;
      AppCompatTextView tvGetMedal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetMedal == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_light;
      WenextSvgaView viewLight = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      id = R.id.view_title;
      WenextSvgaView viewTitle = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new MedalViewBinding((ConstraintLayout) rootView, lightBg, medalEffectView,
          medalLevelTagView, medalName, medalObtainedOperator, medalObtainedOperatorTv,
          medalReputationTagContainer, medalReputationValueText, medalSubDesc, tvGetMedal,
          viewClose, viewLight, viewTitle);
    }
    // Maps the failing id back to its resource name, so the message reads "Missing required view
    // with ID: " followed by the name of the first absent view, such as view_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so bind never yields a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
