/*
 * Binds a user info block whose LinearLayout root holds seven views: a user name, a flag image, a
 * reputation integral value with its container, an integral tag image, a level label and a medal
 * list. MedalLabelView and MedalListView are project widgets, and bind resolves them exactly like
 * framework views, by id and then by a cast to the field type. As in the other bindings, the
 * constructor runs only after all seven lookups succeed. The first missing id is reported through
 * a NullPointerException.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.medal.R;
import com.lanlatix.weparty.module.medal.view.MedalLabelView;
import com.lanlatix.weparty.module.medal.view.MedalListView;

public final class MedalUserInfoBinding implements ViewBinding {
  /**
   * Cast from the View given to bind, so bind requires a LinearLayout root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView medalIntegralTagView;

  @NonNull
  public final MedalLabelView medalLabelLevel;

  @NonNull
  public final MedalListView medalListView;

  @NonNull
  public final LinearLayout medalReputationIntegralContainer;

  @NonNull
  public final AppCompatTextView medalReputationIntegralValue;

  @NonNull
  public final AppCompatTextView medalUserName;

  @NonNull
  public final NetworkImageView medalUserNationalFlag;

  /**
   * Parameter order follows the field order. Several parameters share the AppCompatTextView or
   * LinearLayout types, so a swapped argument would still compile.
   */
  private MedalUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView medalIntegralTagView, @NonNull MedalLabelView medalLabelLevel,
      @NonNull MedalListView medalListView,
      @NonNull LinearLayout medalReputationIntegralContainer,
      @NonNull AppCompatTextView medalReputationIntegralValue,
      @NonNull AppCompatTextView medalUserName, @NonNull NetworkImageView medalUserNationalFlag) {
    this.rootView = rootView;
    this.medalIntegralTagView = medalIntegralTagView;
    this.medalLabelLevel = medalLabelLevel;
    this.medalListView = medalListView;
    this.medalReputationIntegralContainer = medalReputationIntegralContainer;
    this.medalReputationIntegralValue = medalReputationIntegralValue;
    this.medalUserName = medalUserName;
    this.medalUserNationalFlag = medalUserNationalFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the first absent view.
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.medal_integral_tag_view;
      AppCompatImageView medalIntegralTagView = ViewBindings.findChildViewById(rootView, id);
      if (medalIntegralTagView == null) {
        break missingId;
      }

      id = R.id.medal_label_level;
      // Declaring the local as MedalLabelView makes a view of another class under this id fail
      // with ClassCastException instead of breaking out of the block.
      MedalLabelView medalLabelLevel = ViewBindings.findChildViewById(rootView, id);
      if (medalLabelLevel == null) {
        break missingId;
      }

      id = R.id.medal_list_view;
      MedalListView medalListView = ViewBindings.findChildViewById(rootView, id);
      if (medalListView == null) {
        break missingId;
      }

      id = R.id.medal_reputation_integral_container;
      LinearLayout medalReputationIntegralContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalReputationIntegralContainer == null) {
        break missingId;
      }

      id = R.id.medal_reputation_integral_value;
      AppCompatTextView medalReputationIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (medalReputationIntegralValue == null) {
        break missingId;
      }

      id = R.id.medal_user_name;
      AppCompatTextView medalUserName = ViewBindings.findChildViewById(rootView, id);
      if (medalUserName == null) {
        break missingId;
      }

      id = R.id.medal_user_national_flag;
      NetworkImageView medalUserNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (medalUserNationalFlag == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. medalListView and medalLabelLevel are handed
      // over as found, with no setup done here.
      return new MedalUserInfoBinding((LinearLayout) rootView, medalIntegralTagView,
          medalLabelLevel, medalListView, medalReputationIntegralContainer,
          medalReputationIntegralValue, medalUserName, medalUserNationalFlag);
    }
    // Example: if medal_user_name is absent, id holds R.id.medal_user_name, so the flag lookup is
    // skipped and the thrown message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
