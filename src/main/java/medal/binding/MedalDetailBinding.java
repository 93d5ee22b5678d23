/*
 * Wraps an already-inflated medal detail layout so callers can reach its root and eighteen child
 * views through typed final fields instead of repeated ID lookups. The static bind method is the
 * only way to build an instance. It searches the given root for each child ID in a fixed order,
 * then either passes every found view to the private constructor or throws with the name of the
 * first ID it could not find. The root must be a ConstraintLayout, since bind casts it, and each
 * field is set once, so a binding stays tied to the view tree it was built from.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.OverlappingAvatarView;
import com.lanlatix.weparty.effect.WeAnimView;
import com.lanlatix.weparty.medal.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MedalDetailBinding implements ViewBinding {
  /**
   * The same view object that bind received, typed by the cast in bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final NetworkImageView lightBg;

  @NonNull
  public final WenextSvgaView medalEffectBg;

  @NonNull
  public final WeAnimView medalEffectView;

  @NonNull
  public final WenextSvgaView medalLevelTagView;

  @NonNull
  public final AppCompatTextView medalName;

  @NonNull
  public final OverlappingAvatarView medalObtainedAvatarsView;

  @NonNull
  public final LinearLayout medalObtainedCountsContainer;

  @NonNull
  public final AppCompatTextView medalObtainedCountsText;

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
   * Declared as plain View, so bind only checks that some view carries this ID, whatever its
   * class.
   */
  @NonNull
  public final View viewClose;

  @NonNull
  public final WenextSvgaView viewLight;

  @NonNull
  public final WenextSvgaView viewTitle;

  /**
   * Only bind calls this constructor. Several parameters share a type, such as the four
   * WenextSvgaView and six AppCompatTextView ones, so swapping two arguments would still compile
   * but would silently attach the wrong views to fields.
   */
  private MedalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView contentScroll,
      @NonNull NetworkImageView lightBg, @NonNull WenextSvgaView medalEffectBg,
      @NonNull WeAnimView medalEffectView, @NonNull WenextSvgaView medalLevelTagView,
      @NonNull AppCompatTextView medalName,
      @NonNull OverlappingAvatarView medalObtainedAvatarsView,
      @NonNull LinearLayout medalObtainedCountsContainer,
      @NonNull AppCompatTextView medalObtainedCountsText,
      @NonNull LinearLayout medalObtainedOperator,
      @NonNull AppCompatTextView medalObtainedOperatorTv,
      @NonNull LinearLayout medalReputationTagContainer,
      @NonNull AppCompatTextView medalReputationValueText,
      @NonNull AppCompatTextView medalSubDesc, @NonNull AppCompatTextView tvGetMedal,
      @NonNull View viewClose, @NonNull WenextSvgaView viewLight, @NonNull WenextSvgaView viewTitle) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.lightBg = lightBg;
    this.medalEffectBg = medalEffectBg;
    this.medalEffectView = medalEffectView;
    this.medalLevelTagView = medalLevelTagView;
    this.medalName = medalName;
    this.medalObtainedAvatarsView = medalObtainedAvatarsView;
    this.medalObtainedCountsContainer = medalObtainedCountsContainer;
    this.medalObtainedCountsText = medalObtainedCountsText;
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

  /**
   * Satisfies ViewBinding by handing back the root given to bind, not a copy or a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from a root that already holds every listed child; nothing is inflated or
   * attached here. A view whose class differs from the local variable's type fails at that
   * assignment with ClassCastException rather than being reported as missing, because the generic
   * lookup result is cast to the declared type.
   */
  @NonNull
  public static MedalDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and falls to the throw below, with id
    // still holding the ID that just failed. The successful path leaves the block only through the
    // return.
    missingId: {
      // The order of checks decides which ID is reported. If contentScroll and view_title were
      // both absent, this first check fails and the exception names contentScroll, even though
      // view_title is also missing.
      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.light_bg;
      NetworkImageView lightBg = ViewBindings.findChildViewById(rootView, id);
      if (lightBg == null) {
        break missingId;
      }

      id = R.id.medal_effect_bg;
      WenextSvgaView medalEffectBg = ViewBindings.findChildViewById(rootView, id);
      if (medalEffectBg == null) {
        break missingId;
      }

      id = R.id.medal_effect_view;
      WeAnimView medalEffectView = ViewBindings.findChildViewById(rootView, id);
      if (medalEffectView == null) {
        break missingId;
      }

      id = R.id.medal_level_tag_view;
      WenextSvgaView medalLevelTagView = ViewBindings.findChildViewById(rootView, id);
      if (medalLevelTagView == null) {
        break missingId;
      }

      id = R.id.medal_name;
      AppCompatTextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.medal_obtained_avatars_view;
      OverlappingAvatarView medalObtainedAvatarsView = ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedAvatarsView == null) {
        break missingId;
      }

      id = R.id.medal_obtained_counts_container;
      LinearLayout medalObtainedCountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedCountsContainer == null) {
        break missingId;
      }

      id = R.id.medal_obtained_counts_text;
      AppCompatTextView medalObtainedCountsText = ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedCountsText == null) {
        break missingId;
      }

      id = R.id.medal_obtained_operator;
      LinearLayout medalObtainedOperator = ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedOperator == null) {
        break missingId;
      }

      id = R.id.medal_obtained_operator_tv;
      AppCompatTextView medalObtainedOperatorTv = ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedOperatorTv == null) {
        break missingId;
      }

      id = R.id.medal_reputation_tag_container;
      LinearLayout medalReputationTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalReputationTagContainer == null) {
        break missingId;
      }

      id = R.id.medal_reputation_value_text;
      AppCompatTextView medalReputationValueText = ViewBindings.findChildViewById(rootView, id);
      if (medalReputationValueText == null) {
        break missingId;
      }

      id = R.id.medal_sub_desc;
      AppCompatTextView medalSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (medalSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_medal;
      AppCompatTextView tvGetMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMedal == null) {
        break missingId;
      }

      // The lookup for this ID uses View as its type, so any widget placed under view_close passes
      // this check.
      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_light;
      WenextSvgaView viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      id = R.id.view_title;
      WenextSvgaView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Every child has been found at this point. The cast requires the root itself to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here even though all children
      // exist.
      return new MedalDetailBinding((ConstraintLayout) rootView, contentScroll, lightBg,
          medalEffectBg, medalEffectView, medalLevelTagView, medalName, medalObtainedAvatarsView,
          medalObtainedCountsContainer, medalObtainedCountsText, medalObtainedOperator,
          medalObtainedOperatorTv, medalReputationTagContainer, medalReputationValueText,
          medalSubDesc, tvGetMedal, viewClose, viewLight, viewTitle);
    }
    // Turns the numeric ID left by the failed check into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, so a caller never receives a binding with
    // some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
